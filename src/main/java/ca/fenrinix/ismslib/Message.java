/*
 * Holds one SMS message: its text, timestamp, phone number, a direction flag and an optional
 * picture URI. Each value has an overloaded getter and setter, and most setters return whether
 * they accepted the new value.
 */
package ca.fenrinix.ismslib;

import android.content.ContentResolver;
import android.net.Uri;

import ca.fenrinix.csslib.CSSLog;

public class Message {
	private String 				_contents 		= null;
	/**
	 * Both the SentByViewer and Received pairs read and write this one field.
	 */
	private boolean				_received		= false;
	private long 				_date			= 0;
	private String				_phoneNumber	= null;
	private Uri					_picture		= null;	

	public Message() {
	}
	
	/**
	 * The direction flag stays false and the picture stays null.
	 */
	public Message(ContentResolver CR, String PhoneNumber, String Text, long Date) {
		_contents = Text;
		_phoneNumber = PhoneNumber;
		_date = Date;
	}
	
	public String Contents() {
		return _contents;
	}

	public boolean Contents(String NewContents) {
		boolean RV = false;
		
		// A null value is rejected, returns false and keeps the old text.
		if (NewContents != null) {
			_contents = NewContents;
			RV = true;
		}
		return RV;
	}
	
	public boolean SentByViewer() {
		return _received;
	}

	public boolean SentByViewer(boolean ViewerSent) {
		_received = ViewerSent;
		return true;
	}

	public long RawDate() {
		return _date;
	}
	
	public boolean Date(long TimeStamp) {
		boolean RV = false;
		
		// Only positive timestamps are stored; 0 or a negative value returns false and keeps the
		// previous date.
		if (TimeStamp > 0) {
			_date = TimeStamp;
			RV = true;
		}
		return RV;
	}
	
	public String PhoneNumber() {
		return _phoneNumber;
	}
	
	public boolean PhoneNumber(String NewPhone) {
		boolean RV = false;
		
		// A null number is rejected, returns false and keeps the previous number.
		if (NewPhone != null) {
			_phoneNumber = NewPhone;
			RV = true;
		}
		return RV;
	}

	public void Received(boolean NewValue) {
		_received = NewValue;
	}
	
	public boolean Received() {
		return _received;
	}
	
	public Uri Photo() {
		return _picture;
	}
	
	public boolean Photo(Uri NewPhoto) {
		boolean RV = false;
		
		// Any URI is stored, null included, and the method returns true.
		try {
			_picture = NewPhoto;
			RV = true;
		}
		catch (Exception e) {
			CSSLog.ErrorLog("NewPhoto()", e);
		}
		return RV;
	}
}
