/*
 * Holds one conversation partner: phone number, display name, message count and date. The full
 * constructor resolves the name through the contacts provider's phone lookup and keeps the number
 * itself as the name when no contact matches or the query throws. A static helper does the same
 * lookup to get a contact id and decodes that contact's photo.
 */
package ca.fenrinix.ismslib;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import java.io.InputStream;

public class Contact
{
	private String _name = null;
	private int _messageCount = 0;
	private String _phoneNumber = null;
	private long _date = 0;

	/**
	 * Name and number are both set before the query, so if there is no match or an exception,
	 * Name() returns the raw number. The constructor ignores the boolean result.
	 */
	private boolean getContactInfo(ContentResolver CR, String PhoneNumber)
	{
		boolean RV = false;
		try
		{
			_name = PhoneNumber;
			_phoneNumber = PhoneNumber;
			Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(PhoneNumber));
			Cursor ContactsDB = CR.query(uri, null, null, null, null);
			if (ContactsDB != null)
			{
				if (ContactsDB.moveToFirst())
				{
					// When several contacts match, only the first row's display name is used.
					_name = ContactsDB.getString(ContactsDB.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
				} // moveToFirst
			} // ContactsDB != null

			if (ContactsDB != null && ! ContactsDB.isClosed()) ContactsDB.close();

			RV = true;
		}
		catch (Exception ex)
		{
		}
		return RV;
	}

	public Contact(ContentResolver CR, String PhoneNumber, int MessageCount, long Date)
	{
		getContactInfo(CR, PhoneNumber);
		_messageCount = MessageCount;
		_date = Date;
	}

	/**
	 * Leaves name and number null and the count and date at zero.
	 */
	public Contact()
	{

	}

	public String Name()
	{
		return _name;
	}

	public int MessageCount()
	{
		return _messageCount;
	}

	public long RawDate()
	{
		return _date;
	}

	public String PhoneNumber()
	{
		return _phoneNumber;
	}

	/**
	 * Returns null when the contact has no photo stream or when opening or decoding it throws.
	 */
	private static Bitmap loadContactPhoto(int id, ContentResolver cr)
	{
		Bitmap RV = null;
		try
		{
			Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
			InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(cr, uri);
			if (input != null)
			{
				RV = BitmapFactory.decodeStream(input);
				input.close();
			}
		}
		catch (Exception ex)
		{			
		}
		return RV;
	}

	/**
	 * Looks up the first contact matching the address, parses its _ID column, and hands that id to
	 * loadContactPhoto. If there is no match, the cursor is null, or any step throws (such as a
	 * non-numeric id), the method returns null.
	 */
	public static Bitmap ContactPhoto(String Address, ContentResolver cr)
	{
		Bitmap RV = null;
		try {
			Uri uri = Uri.withAppendedPath(
					ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
					Uri.encode(Address));

			Cursor ContactsDB = cr.query(uri, null, null, null, null);
			if (ContactsDB != null) {
				if (ContactsDB.moveToFirst()) {
					RV = loadContactPhoto(Integer.parseInt(ContactsDB.getString(ContactsDB.getColumnIndex(ContactsContract.PhoneLookup._ID))), cr);
				} // .moveToFirst
			} // .ContactsDB != null

			if (ContactsDB != null && !ContactsDB.isClosed()) ContactsDB.close();
		} catch (Exception ex)
		{
			RV = null;
		}

		return RV;
	}


}
