/*
 * Reads conversations and messages from the database wrapped by IosSmsModel and turns them into
 * Contact and Message lists. Each load sets the database path, opens the database, walks a cursor,
 * and closes both in a finally block. The boolean result only says whether the database opened,
 * not whether every row was read. Results accumulate in lists owned by this instance, and the
 * fragments create a new controller for each load.
 */
package ca.fenrinix.ismslib;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;

import ca.fenrinix.csslib.CSSLog;

import java.util.ArrayList;
import java.util.List;

public class IosSmsController
{
	private IosSmsModel _ism;
	private List<Contact> _contacts;
	private List<Message> _messages;
	private Activity _act;
	private ContentResolver cr;

	public IosSmsController(Activity act)
	{
		_ism = new IosSmsModel();
		_contacts = new ArrayList<>();
		_messages = new ArrayList<>();
		_act = act;
		cr = _act.getContentResolver();
	}

	/**
	 * Opens and immediately closes the database to test that it can be reached.
	 */
	public boolean LoadDBAttempt()
	{
		boolean RV = false;
		_ism.SetDBPath();
		if (_ism.OpenDB())
		{
			_ism.CloseDB();
			RV = true;
		}
		return RV;
	}

	public boolean LoadConversations(String SearchTerm)
	{
		boolean RV = false;
		_ism.SetDBPath();
		if (_ism.OpenDB())
		{
			Cursor conversation = _ism.OpenConversationTable(SearchTerm);

			if (conversation == null)
			{
				// A null cursor is reported through ErrorEmail with the activity.
				CSSLog.ErrorEmail(_act, "Loading Conversations ");
			}
			try
			{
				// A failing row, such as a non-numeric count, ends the walk early. The rows
				// already added are kept and true is still returned.
				if (conversation.moveToFirst())
				{
					do
					{
						// Columns: 0 = phone number, 1 = date in seconds, 2 = message count
						Contact contact = new Contact(cr, conversation.getString(0),
								Integer.parseInt(conversation.getString(2)),
								Long.parseLong(conversation.getString(1)) * 1000L);
						_contacts.add(contact);
					}
					while (conversation.moveToNext() && _contacts.get(_contacts.size() - 1) != null);
				} // if (conversation.moveToFirst())
			} // try
			catch (Exception ex)
			{
			} // catch
			finally
			{
				if (conversation != null && !conversation.isClosed()) conversation.close();
				_ism.CloseDB();
			}
			// True here means only that OpenDB succeeded.
			RV = true;

		}

		return RV;
	}

	public boolean LoadMessages(String PhoneNumber, String SearchTerm)
	{
		boolean RV = false;
		_ism.SetDBPath();
		if (_ism.OpenDB())
		{
			Cursor messages = _ism.OpenMessagesTable(PhoneNumber, SearchTerm);

			if (messages == null)
			{
				CSSLog.ErrorEmail(_act, "Loading Conversations ");
			}
			try
			{
				if (messages.moveToFirst())
				{
					do
					{
						// Column 1 is scaled the same way as in LoadConversations; for example, a
						// stored 1200 becomes 1200000.
						Message message = new Message(cr, messages.getString(0), messages.getString(2),
								Long.parseLong(messages.getString(1)) * 1000L);
						// Column 3 holds the message direction/state
						switch (messages.getInt(3))
						{
							// Codes 0 and 2 mark a message as received and 1 and 3 as not
							// received. Any other code leaves Received at the Message default.
							case 0:
								message.Received(true);
								break;
							case 1:
								message.Received(false);
								break;
							case 2:
								message.Received(true);
								break;
							case 3:
								message.Received(false);
								break;
							default:
								break;
						}
						_messages.add(message);

					}
					while (messages.moveToNext() && _messages.get(_messages.size() - 1) != null);
				} // if (messages.moveToFirst())
			} // try
			catch (Exception ex)
			{
			} // catch
			finally
			{
				if (messages != null && !messages.isClosed()) messages.close();
				_ism.CloseDB();
			}
			RV = true;

		}

		return RV;
	}

	/**
	 * Returns the instance's own list, so callers see and share later additions.
	 */
	public List<Contact> Contacts()
	{
		return _contacts;
	}

	public List<Message> Messages()
	{
		return _messages;
	}
}
