/*
 * Copies the sms.db given by -Dsmsdb into emulated storage, starts the launcher and prints three
 * things: the conversation rows, the title and message of every alert dialog still showing, and
 * the first activity or chooser the launcher started. It asserts nothing, and fails only when the
 * property is missing or the copy fails.
 */
package ca.fenrinix.iSMSFree;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Starts the app under Robolectric on the sms.db named by -Dsmsdb and prints what the screen
 * shows. Not a test: the README's start command runs it by name.
 */
public class ShowScreen extends AppTestBase
{
	@Test
	public void show() throws Exception
	{
		String source = System.getProperty("smsdb");
		if (source == null)
			throw new IllegalArgumentException("Name the sms.db to show with -Dsmsdb=PATH");
		// REPLACE_EXISTING overwrites an sms.db already in place.
		Files.copy(Paths.get(source), dbFile("sms.db").toPath(), StandardCopyOption.REPLACE_EXISTING);

		ConversationListActivity act = startList();

		System.out.println("== Conversations");
		for (String row : rows(listOf(act)))
			System.out.println(row.replace("|", " "));
		for (Dialog dialog : ShadowDialog.getShownDialogs())
		{
			if (dialog.isShowing() && dialog instanceof AlertDialog)
			{
				// trim drops the trailing space when the title is empty.
				System.out.println(("== Dialog " + shadowOf((AlertDialog) dialog).getTitle()).trim());
				System.out.println(shadowOf((AlertDialog) dialog).getMessage());
			}
		}
		Intent started = shadowOf(act).getNextStartedActivity();
		// The error report is a chooser, which names an action rather than a class.
		if (started != null)
			System.out.println("== Opened " + (started.getComponent() != null ? started.getComponent().getClassName() : started.getAction()));
	}
}
