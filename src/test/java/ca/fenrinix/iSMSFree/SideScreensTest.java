/*
 * Tests the screens outside the conversation list: About, Support, the Upgrade item, the licensing
 * dialog, and the error report for an unknown database layout. Screens opened from the menu are
 * reached by clicking the item on a fresh launcher and building the started activity from its
 * intent. Every email is checked through the chooser intent the app starts.
 */
package ca.fenrinix.iSMSFree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import ca.fenrinix.csslib.ActAbout;
import ca.fenrinix.csslib.ActSupport;
import ca.fenrinix.csslib.CSSLog;
import ca.fenrinix.csslib.DialogLicensing;
import ca.fenrinix.csslib.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class SideScreensTest extends AppTestBase
{
	/** Opens the screen that the menu item starts from the launcher. */
	static <T extends Activity> T openFromMenu(int item, Class<T> screen)
	{
		ConversationListActivity list = startList();
		// The item ids here are the title string ids, R.string.MenuAbout and R.string.MenuSupport.
		shadowOf(list).clickMenuItem(item);
		Intent started = shadowOf(list).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	/** The email that the chooser started by act offers to send. */
	static Intent emailChosen(Activity act)
	{
		Intent chooser = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual email in EXTRA_INTENT.
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		// The aboutEmailLink string must be the one and only recipient.
		assertArrayEquals(new String[] { act.getString(R.string.aboutEmailLink) }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		return email;
	}

	@Test
	public void aboutShowsTheEulaAndTheTitleWithTheVersion()
	{
		ActAbout about = openFromMenu(R.string.MenuAbout, ActAbout.class);

		// The license text is the EULA asset, the same text the start-up dialog shows.
		assertEquals(Utils.readAsset(about, "EULA").toString(), ((TextView) about.findViewById(R.id.txtLicense)).getText().toString());
		// The title is the app name, a space, and the version the package reports.
		assertEquals(about.getString(R.string.app_name) + " 1.0", ((TextView) about.findViewById(R.id.txtAboutTitle)).getText().toString());
	}

	@Test
	public void supportEmailsSupportAndSendsTheLastErrorAsABugReport()
	{
		ActSupport support = openFromMenu(R.string.MenuSupport, ActSupport.class);

		support.findViewById(R.id.btnEmail).performClick();
		emailChosen(support);

		// Logs an error first so the report has one. The subject names the function given here,
		// and the text ends with the exception's message.
		CSSLog.ErrorLog("LoadSettings()", new IllegalStateException("disk full"));
		support.findViewById(R.id.btnBugReport).performClick();
		Intent report = emailChosen(support);
		assertEquals("Bug Report for LoadSettings()", report.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(report.getStringExtra(Intent.EXTRA_TEXT).endsWith(" disk full"));
	}

	@Test
	public void upgradeOpensTheStoreListing()
	{
		ConversationListActivity act = startList();
		// Rebuilding the menu and idling makes getOptionsMenu return the current menu, which holds
		// Upgrade.
		act.invalidateOptionsMenu();
		idle();
		Menu menu = shadowOf(act).getOptionsMenu();
		MenuItem upgrade = null;
		// Found by title text; if no item matches, upgrade stays null.
		for (int i = 0; i < menu.size(); i++)
			if (menu.getItem(i).getTitle().toString().equals(act.getString(R.string.Upgrade)))
				upgrade = menu.getItem(i);

		// Goes through the activity's item handling as a tap on the options panel would.
		assertTrue(act.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, upgrade));
		Intent store = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=ca.fenrinix.iSMS", store.getDataString());
	}

	@Test
	public void licensingDialogNamesTheReasonPurchasesAndRetries()
	{
		Activity caller = Robolectric.setupActivity(Activity.class);
		// Each code pairs with the reason at the same index. 42 has no reason string, so the
		// dialog shows the number itself.
		int[] codes = { 256, 3, 291, 561, 42 };
		String[] reasons = { caller.getString(R.string.license_ok), caller.getString(R.string.not_managed),
				caller.getString(R.string.check_failed), caller.getString(R.string.not_licensed), "42" };
		final int[] retries = { 0 };
		for (int i = 0; i < codes.length; i++)
		{
			DialogLicensing licensing = new DialogLicensing();
			licensing.Setup(caller, codes[i], new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					retries[0]++;
				}
			});
			licensing.show(caller.getFragmentManager(), "licensing");
			idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(caller.getString(R.string.lic_message) + " " + reasons[i], shadowOf(dialog).getMessage().toString());

			// Even positions press the negative button, which calls the given listener, so
			// positions 0, 2 and 4 give three retries. Odd positions press the positive button,
			// which opens the store listing checked below.
			dialog.getButton(i % 2 == 0 ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE).performClick();
			idle();
		}
		assertEquals(3, retries[0]);
		Intent store = shadowOf(caller).getNextStartedActivity();
		// The listing is for the caller's own package name.
		assertEquals("http://market.android.com/details?id=" + caller.getPackageName(), store.getDataString());
	}

	@Test
	public void aDatabaseOfNeitherLayoutOffersTheErrorReportAndShowsNothing()
	{
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile("sms.db"), null);
		// A chat table alone matches neither layout, since there is no message table.
		db.execSQL("create table chat (ROWID integer primary key, guid text)");
		db.close();

		ConversationListActivity act = startList();

		// The report's text starts with the step that failed, and the adapter is set but empty.
		assertTrue(emailChosen(act).getStringExtra(Intent.EXTRA_TEXT).startsWith("Loading Conversations"));
		assertEquals(0, listOf(act).getAdapter().getCount());
	}
}
