/*
 * Tests the settings screen and its switches: the launcher with no database, the toast after the
 * database path changes, and turning contact names and photos off. ContactsStandIn, registered
 * under the contacts authority, answers the phone lookups and photo queries the adapters make.
 * Helpers open ActSettings from the list's menu and read which picture a row shows.
 */
package ca.fenrinix.iSMSFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import ca.fenrinix.ismslib.ActSettings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;

public class SettingsTest extends AppTestBase
{
	/** Stands in for the contacts provider, which the host lacks: it knows +15550001 as Alice, with a photo. */
	public static class ContactsStandIn extends ContentProvider
	{
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
		{
			if (uri.getLastPathSegment().equals(ContactsContract.Contacts.Photo.CONTENT_DIRECTORY))
			{
				MatrixCursor photo = new MatrixCursor(new String[] { ContactsContract.Contacts.Photo.PHOTO });
				ByteArrayOutputStream png = new ByteArrayOutputStream();
				Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
				photo.addRow(new Object[] { png.toByteArray() });
				return photo;
			}
			MatrixCursor found = new MatrixCursor(new String[] { ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME });
			// Only +15550001 matches, as contact 7 named Alice. Other numbers get an empty cursor,
			// and the list then shows the bare number.
			if (uri.getLastPathSegment().equals("+15550001"))
				found.addRow(new Object[] { "7", "Alice" });
			return found;
		}

		@Override
		public boolean onCreate()
		{
			// Returning true reports the provider as loaded; it keeps no data.
			return true;
		}

		@Override
		public String getType(Uri uri)
		{
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values)
		{
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs)
		{
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
		{
			return 0;
		}
	}

	/** Opens the settings from the list's menu. */
	static ActSettings openSettings(ConversationListActivity list)
	{
		// The Preferences item must start ActSettings with a plain start rather than for a result,
		// or the next line finds nothing.
		shadowOf(list).clickMenuItem(R.id.mnuPreferences);
		Intent started = shadowOf(list).getNextStartedActivity();
		assertEquals(ActSettings.class.getName(), started.getComponent().getClassName());
		// Building the screen from the started intent gives it the same extras the app sent.
		return Robolectric.buildActivity(ActSettings.class, started).setup().get();
	}

	/** The picture of each row: the drawable's resource, -1 for a photo, or null when hidden. */
	static Integer picture(ListView list, int position, int view)
	{
		View image = list.getAdapter().getView(position, null, list).findViewById(view);
		// Only GONE counts as hidden. Any other visibility is read as a drawable, and the view
		// must then be an ImageView.
		return image.getVisibility() == View.GONE ? null : shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void withNoDatabaseTheListStaysEmptyAndSettingsOpen()
	{
		ConversationListActivity act = startList();

		// With no sms.db the adapter is never set, and the launcher opens settings instead.
		assertNull(listOf(act).getAdapter());
		assertEquals(ActSettings.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void changingThePathSaysWhetherTheDatabaseIsThereAndReloadReadsIt()
	{
		ios5("sms.db", row("+15550001", 1000, "hi", 2)).close();
		ios5("other.db", row("+15550009", 1000, "elsewhere", 2)).close();
		ConversationListActivity list = startList();
		// pref_db holds a file name under external storage and starts as sms.db.
		EditTextPreference path = (EditTextPreference) openSettings(list).findPreference("pref_db");
		assertEquals("sms.db", path.getText());

		// Storing the value calls onSharedPreferenceChanged, and the load attempt on missing.db
		// fails, so the toast says the file cannot be found.
		path.setText("missing.db");
		idle();
		assertEquals(list.getString(R.string.pref_cannot_find_db), ShadowToast.getTextOfLatestToast());
		path.setText("other.db");
		idle();
		assertEquals(list.getString(R.string.pref_found_database), ShadowToast.getTextOfLatestToast());

		// The toast alone leaves the list as it was; only the reload reads other.db.
		shadowOf(list).clickMenuItem(R.id.mnuReload);
		idle();
		assertEquals(Collections.singletonList("+15550009| (1)"), rows(listOf(list)));
	}

	@Test
	public void contactNamesAndPhotosFollowTheirSwitches()
	{
		// Lookups the app makes against ContactsContract.AUTHORITY now reach ContactsStandIn.
		Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
		ios5("sms.db", row("+15550001", 2000, "hi", 2), row("+15550002", 1000, "yo", 2)).close();
		ConversationListActivity list = startList();
		// Alice replaces the number, and +15550001 leads because its 2000 message is newer.
		assertEquals(Arrays.asList("Alice| (1)", "+15550002| (1)"), rows(listOf(list)));
		// -1 means the photo bytes were decoded. A number with no contact falls back to
		// ic_action_person.
		assertEquals(Integer.valueOf(-1), picture(listOf(list), 0, R.id.imgPicture));
		assertEquals(Integer.valueOf(R.drawable.ic_action_person), picture(listOf(list), 1, R.id.imgPicture));

		// Unchecking each switch writes false into the shared preferences the adapters read.
		ActSettings settings = openSettings(list);
		((CheckBoxPreference) settings.findPreference(list.getString(R.string.pref_contact_names))).setChecked(false);
		((CheckBoxPreference) settings.findPreference(list.getString(R.string.pref_contact_photos))).setChecked(false);

		// A new launcher is started so its adapters read the switched preferences.
		ListView conversations = listOf(startList());
		assertEquals(Arrays.asList("+15550001| (1)", "+15550002| (1)"), rows(conversations));
		assertNull(picture(conversations, 0, R.id.imgPicture));
		ListView messages = listOf(ConversationsTest.startDetail("+15550001"));
		// Once photos are off, both picture views of a message row are GONE.
		assertNull(picture(messages, 0, R.id.imgPicture));
		assertNull(picture(messages, 0, R.id.imgReceived));
	}
}
