/*
 * Builds one list row per conversation contact. Each row shows the phone number in txtID, a header
 * holding the contact name or the number, the message count, and an optional contact photo. Two
 * preferences are read once, in the constructor, and decide whether names and photos are looked
 * up. The txtID text is what ConversationListFragment reads back when a row is clicked.
 */
package ca.fenrinix.ismslib;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ca.fenrinix.csslib.CSSLog;
import ca.fenrinix.csslib.Prefs;

import java.util.List;

public class AdapterConversation extends ArrayAdapter<Contact>
{
	private final Activity _act;
	List<Contact> Contacts;
	int PhotoSize;
	boolean LoadImages = true;
	boolean LoadNames = true;
	int Size;

	ContentResolver cr;

	public AdapterConversation(Activity act, List<Contact> rowdata, ContentResolver Content)
	{
		super(act, R.layout.conversationrow, rowdata);
		this._act = act;
		try
		{
			// Both preferences default to true when unset, so names and photos are shown unless
			// the user turns them off.
			LoadImages = Prefs.getBoolean(act.getString(R.string.pref_contact_photos), true);
			LoadNames = Prefs.getBoolean(act.getString(R.string.pref_contact_names), true);
			this.Contacts = rowdata;
			cr = Content;
		}
		catch (Exception ex)
		{
			CSSLog.ErrorLog("AdapterConversation", ex);
		}
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		LayoutInflater inflater = _act.getLayoutInflater();
		// Each call inflates a fresh row from the layout.
		View rowView = inflater.inflate(R.layout.conversationrow, null, true);
		try
		{
			TextView txtHeader = (TextView) rowView.findViewById(R.id.txtHeader);
			TextView txtText = (TextView) rowView.findViewById(R.id.txtText);
			TextView txtID = (TextView) rowView.findViewById(R.id.txtID);
			ImageView imgPic = (ImageView) rowView.findViewById(R.id.imgPicture);
			ImageView imgReceived = (ImageView) rowView.findViewById(R.id.imgReceived);
			// The row layout is shared with AdapterMessages, which is the only adapter that uses
			// the received marker, so it is hidden here.
			imgReceived.setVisibility(View.GONE);

			txtID.setText(Contacts.get(position).PhoneNumber());

			if (LoadNames)
			{
				txtHeader.setText(Contacts.get(position).Name());
			}
			else
			{
				txtHeader.setText(Contacts.get(position).PhoneNumber());
			}
			// For example, a contact with 12 messages shows " (12)".
			txtText.setText(" ("
					+ Contacts.get(position).MessageCount() + ")");

			if (LoadImages)
			{
				imgPic.setVisibility(View.VISIBLE);
				// Each row runs a contacts query for its photo on the calling thread. A null
				// result falls back to the generic person icon.
				Bitmap Photo = Contact.ContactPhoto(Contacts.get(position).PhoneNumber(), cr);
				if (Photo == null)
				{
					imgPic.setImageResource(R.drawable.ic_action_person);
				}
				else
				{
					imgPic.setImageBitmap(Photo);
				}

			}
			else
			{
				imgPic.setVisibility(View.GONE);
			}

		}
		catch (Exception ex)
		{
			CSSLog.ErrorLog("AdapterConversation", ex);
		}
		return rowView;
	} // getView
} // AdapterConversation
