/*
 * Builds one row per message of a single conversation, reusing the conversation row layout. The
 * header holds the message text, and the second line holds the formatted date. Received messages
 * get the clrBackTo background and, when photos are enabled, the person icon in the received
 * marker. Other messages get clrBackFrom and the looked-up contact photo slot.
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
import ca.fenrinix.csslib.Utils;

import java.util.List;

public class AdapterMessages extends ArrayAdapter<Message>
{
	private final Activity _act;
	List<Message> _messages;
	boolean LoadImages = true;
	ContentResolver _cr;

	public AdapterMessages(Activity act, List<Message> messages, ContentResolver Content)
	{
		super(act, R.layout.conversationrow, messages);
		this._act = act;
		try
		{
			// Only the photo preference is read, because the rows here show no contact names.
			LoadImages = Prefs.getBoolean(act.getString(R.string.pref_contact_photos), true);
			this._messages = messages;
			_cr = Content;
		}
		catch (Exception ex)
		{
			CSSLog.ErrorLog("AdapterMessages", ex);
		}
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		LayoutInflater inflater = _act.getLayoutInflater();
		View rowView = inflater.inflate(R.layout.conversationrow, null, true);

		try
		{
			TextView txtHeader = (TextView) rowView.findViewById(R.id.txtHeader);
			TextView txtText = (TextView) rowView.findViewById(R.id.txtText);
			ImageView imgPic = (ImageView) rowView.findViewById(R.id.imgPicture);
			ImageView imgReceived = (ImageView) rowView.findViewById(R.id.imgReceived);

			txtHeader.setText(_messages.get(position).Contents());
			// Message dates are built by IosSmsController from a seconds value multiplied by 1000.
			txtText.setText(Utils.DisplayDate(_messages.get(position).RawDate()));
			if (_messages.get(position).Received())
			{
				rowView.setBackgroundResource(R.color.clrBackTo);
				txtHeader.setBackgroundResource(R.color.clrBackTo);
				if (LoadImages)
				{
					// The received side shows only the generic person icon and makes no photo
					// lookup.
					imgReceived.setImageResource(R.drawable.ic_action_person);
					imgReceived.setVisibility(View.VISIBLE);
				}
				else
				{
					imgReceived.setVisibility(View.GONE);
				}
				imgPic.setVisibility(View.GONE);
			}
			else
			{
				rowView.setBackgroundResource(R.color.clrBackFrom);
				txtHeader.setBackgroundResource(R.color.clrBackFrom);
				imgReceived.setVisibility(View.GONE);
				if (LoadImages)
				{
					imgPic.setVisibility(View.VISIBLE);
					// A null photo falls back to the generic person icon, the same as in the
					// conversation list.
					Bitmap Photo = Contact.ContactPhoto(_messages.get(position).PhoneNumber(), _act.getContentResolver());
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

		}
		catch (Exception ex)
		{
			CSSLog.ErrorLog("getView", ex);
		}

		return rowView;
	} // getView
} // AdapterMessages
