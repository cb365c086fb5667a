/*
 * Reads an SMS SQLite database file from external storage and returns cursors that list
 * conversations or the messages of one address. Callers run SetDBPath first, then OpenDB, so that
 * the shared dbPath and db fields are set before any query. Each query call first checks which
 * tables exist, then builds one of two query layouts. Layout 5 queries only the message table,
 * while layout 6 joins message to handle through handle_id. CloseDB releases the shared
 * connection.
 */
package ca.fenrinix.ismslib;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import ca.fenrinix.csslib.CSSLog;
import ca.fenrinix.csslib.Prefs;

import java.io.File;

public class IosSmsModel {
	/**
	 * Preference key holding the file name relative to the external storage root; defaultDBPath is
	 * used when it is unset.
	 */
	private static String 	PrefDB = "pref_db";	
	
	private SQLiteDatabase	db;
	private String			defaultDBPath = "sms.db";
	private String			dbPath = null;
	private String			tableMessage = "message";
	private String			tableHandle = "handle";
	private String			colAddress = "address";
	/**
	 * Qualified with the alias h, so it is valid only in the joined layout-6 queries.
	 */
	private String			colAddress6 = "h.id";
	private String			colFlags = "flags";
	private String			colFlags6 = "is_from_me";
	private String			colText = "text";
	private String			colDate = "date";
	/**
	 * Used as a column so each grouped conversation row carries its message count.
	 */
	private String			colCount = "Count(*)";
	/**
	 * Layout-5 conversation queries keep only rows whose flags column equals 2.
	 */
	private String			FilterConversations = colFlags + " = 2";
	// Search term is bound as "%term%"
	private String			FilterText = " and " + colText + " like ? ";	
	
	// 5 when a message table exists, 6 when a handle table exists as well, -1 otherwise
	public int iOSVersion() {
		int		RV 		= -1;
		
		try {
			Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master " +
										"where tbl_name = '" + tableMessage + "'", null);
			if (null != cursor && cursor.getCount() > 0) {
				cursor.close();
				RV = 5;
				
				// Checked only after the message table is found, so a database with a handle table
				// but no message table still yields -1.
				cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master " +
									 "where tbl_name = '" + tableHandle + "'", null);
				if (null != cursor && cursor.getCount() > 0) {
					RV = 6;
				}
			}
			// Closes whichever cursor was assigned last.
			if (null != cursor) cursor.close();
		}			
		catch (Exception e) {
			CSSLog.ErrorLog("iOSVersion", e);
		}
		return RV;
	}
	
	public boolean SetDBPath() {
		boolean	RV = false;
		
		try {
			// With no stored preference this gives the external storage root plus "/sms.db"; an
			// exception leaves dbPath unchanged and returns false.
			dbPath = Environment.getExternalStorageDirectory().getPath() + "/" + Prefs.getString(PrefDB, defaultDBPath); 
			RV = true;
		}
		catch (Exception e) {
			CSSLog.ErrorLog("SetDBPath", e);
		}
		return RV;				
	}
	
	public boolean CloseDB() {		
		try {
			db.close();
			return true;
		}
		catch (Exception e) {
			return true;
		}	
	}
	
	public boolean OpenDB() {
		boolean				RV 		= false;
		
		try {
			RV = true;				
			// If SetDBPath never succeeded, dbPath is null and new File throws; the outer catch
			// then returns false.
			File	f = new File(dbPath);
			
			if (f.exists()) {
				
				try {
					// Releases any earlier connection before reopening; on the first call db is
					// null and the exception is swallowed.
					db.close();
				} catch (Exception e) {
				}
				
				db	= SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
			}
			else {
				// A missing file returns false and leaves db as it was.
				RV = false;
			}
		}
		catch (Exception e) {
			CSSLog.ErrorLog("OpenDB", e);
			RV = false;
		}
		return RV;
	}

	public Cursor OpenConversationTable(String SearchTerm) {
		Cursor 	C = null;
		// The layout is detected on every call; a result of -1 matches neither branch, so null is
		// returned.
		int		version = iOSVersion();
		
		if (version == 5) {
			CSSLog.InfoLog("iOS Version 5 Detected");
			C = OpenConversationTable5(SearchTerm);
		}
		else if (version == 6) {
			CSSLog.InfoLog("iOS Version 6 Detected");
			C = OpenConversationTable6(SearchTerm);
		}
		return C;
	}

	public Cursor OpenMessagesTable(String PhoneNumber, String SearchTerm) {
		Cursor 	C = null;
		int		version = iOSVersion();
		
		if (version == 5) {
			C = OpenMessagesTable5(PhoneNumber, SearchTerm);
		}
		else if (version == 6) {
			C = OpenMessagesTable6(PhoneNumber, SearchTerm);
		}
		return C;
	}
	
	private Cursor OpenConversationTable5(String SearchText) {
		Cursor 	RV = null;
		String[]	TableColumns = {	colAddress, colDate, colCount };
		String[]	Args = null;
	
		try {
			String			New_FilterConversations;
			
			if (SearchText == null) {
				New_FilterConversations	= FilterConversations;
			} 
			else {
				New_FilterConversations = FilterConversations + FilterText; 
				// The term is wrapped in wildcards, for example "hi" becomes "%hi%", to match
				// anywhere in the text.
				Args = new String[] { "%" + SearchText + "%" };
			}
			// Grouping by address gives one row per conversation, ordered newest first.
			RV = db.query(tableMessage, TableColumns, New_FilterConversations, Args, colAddress, null, colDate + " desc");
		}
		catch (Exception e) {
			CSSLog.ErrorLog("OpenConversationTable", e);
		}
		return RV;		
	}	

	private Cursor OpenConversationTable6(String SearchText) {
		Cursor	RV  = null;
		String[]	Args = null;
		String	SQL = "select " + colAddress6 + ", " + colDate + 
						", " + colCount + 
						" FROM " + tableMessage + " m, " + tableHandle + " h " +
						"WHERE h.rowid = m.handle_id ";
		
		if (SearchText != null) {
			SQL += FilterText;
			Args = new String[] { "%" + SearchText + "%" };
		}
		SQL += " GROUP BY " + colAddress6 + " ORDER BY m." + colDate + " desc;";				
		
		try {
			RV = db.rawQuery(SQL, Args);
		}
		catch (Exception e) {
			CSSLog.ErrorLog("OpenConversationTable", e);
		}
		return RV;		
	}
	
	private Cursor OpenMessagesTable5(String PhoneNumber, String SearchText) {
		Cursor	RV = null;
		String[]	TableColumns = { colAddress, colDate, colText, colFlags };
		String		Filter = colAddress + " = ?";
		// String.valueOf turns a null number into the text "null", which is what gets bound.
		String[]	Args = { String.valueOf(PhoneNumber) };
		
		if (SearchText != null) {
			Filter += FilterText;
			// The argument order follows the placeholders: the address first, then the text
			// pattern.
			Args = new String[] { String.valueOf(PhoneNumber), "%" + SearchText + "%" };
		}
		
		try {	
			RV = db.query(tableMessage, TableColumns, Filter, Args, null, null, colDate + " desc");
		}
		catch (Exception e) {
			CSSLog.ErrorLog("OpenMessagesTable", e);
		}
		return RV;		
	}		

	private Cursor OpenMessagesTable6(String PhoneNumber, String SearchText) {
		Cursor	RV	= null;
		String[]	Args = { String.valueOf(PhoneNumber) };
		String	SQL	= "select " + colAddress6 + ", " + colDate + 
						", " + colText + 
						", " + colFlags6 + 
						 " FROM " + tableMessage + " m, " + tableHandle + " h " + 
						 "WHERE h.rowid = m.handle_id and  h.id = ? ";
		
		if (SearchText != null) {
			SQL += FilterText;
			Args = new String[] { String.valueOf(PhoneNumber), "%" + SearchText + "%" };
		}
		SQL += " ORDER BY m." + colDate + " desc;";				
		
		try {
			
			RV = db.rawQuery(SQL, Args);
		}
		catch (Exception e) {
			CSSLog.ErrorLog("OpenMessagesTable", e);
		}
		return RV;		
	}		
}
