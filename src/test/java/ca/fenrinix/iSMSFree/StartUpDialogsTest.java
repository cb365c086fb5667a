/*
 * Tests the dialogs a launcher start shows: What's New and then the EULA on first start, none once
 * both are accepted, What's New alone after a versionCode change, and the app closing when the
 * EULA is refused. Dialogs come from Robolectric's record of shown dialogs with progress dialogs
 * skipped, and each button press is followed by idle so its effects land.
 */
package ca.fenrinix.iSMSFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.LinearLayout;

import ca.fenrinix.csslib.Utils;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class StartUpDialogsTest extends AppTestBase
{
	/** The start-up dialogs that are up, oldest first. */
	static List<AlertDialog> dialogs()
	{
		List<AlertDialog> shown = new ArrayList<>();
		// Every dialog that is not a progress dialog is cast to AlertDialog, so another kind would
		// fail here.
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog.isShowing() && !(dialog instanceof ProgressDialog))
				shown.add((AlertDialog) dialog);
		return shown;
	}

	static String message(AlertDialog dialog)
	{
		return shadowOf(dialog).getMessage().toString();
	}

	static void click(AlertDialog dialog, int button)
	{
		dialog.getButton(button).performClick();
		idle();
	}

	@Test
	public void firstStartShowsWhatsNewAndTheEulaOnceEachWithTheBannerAboveTheList()
	{
		ios5("sms.db", row("+15550001", 1000, "hi", 2)).close();
		ConversationListActivity act = startList();
		LinearLayout main = (LinearLayout) act.findViewById(R.id.main);
		// The ad banner is inserted into main ahead of the list.
		assertTrue(main.getChildAt(0) instanceof AdView);
		assertEquals(R.id.conversation_list, main.getChildAt(1).getId());

		List<AlertDialog> shown = dialogs();
		assertEquals(2, shown.size());
		assertEquals(Utils.readAsset(act, "WhatsNew").toString(), message(shown.get(0)));
		assertEquals(Utils.readAsset(act, "EULA").toString(), message(shown.get(1)));
		assertEquals(act.getString(R.string.Accept), shown.get(1).getButton(AlertDialog.BUTTON_POSITIVE).getText());
		// The EULA, shown last and so on top, is accepted first, then What's New.
		click(shown.get(1), AlertDialog.BUTTON_POSITIVE);
		click(shown.get(0), AlertDialog.BUTTON_POSITIVE);

		// A second start in the same test sees both acceptances stored and shows nothing.
		startList();
		assertTrue(dialogs().isEmpty());

		// A new versionCode brings What's New back, and only it.
		shadowOf(act.getPackageManager()).getInternalMutablePackageInfo(act.getPackageName()).versionCode = 2;
		startList();
		assertEquals(1, dialogs().size());
		assertEquals(Utils.readAsset(act, "WhatsNew").toString(), message(dialogs().get(0)));
	}

	@Test
	public void disagreeingWithTheEulaClosesTheAppAndItShowsAgain()
	{
		ConversationListActivity act = startList();
		// Index 1 is the EULA, because What's New opens first.
		AlertDialog eula = dialogs().get(1);
		assertEquals(act.getString(R.string.Disagree), eula.getButton(AlertDialog.BUTTON_NEGATIVE).getText());

		// Disagree finishes the launcher without storing acceptance, so the next start shows the
		// EULA again as its last dialog.
		click(eula, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(act.isFinishing());
		startList();
		List<AlertDialog> shown = dialogs();
		assertEquals(Utils.readAsset(act, "EULA").toString(), message(shown.get(shown.size() - 1)));
	}
}
