/*
 * Covers the conversation screens end to end on small databases: the list's grouping and order,
 * opening a conversation on a phone and in two panes, searching from the list and from a
 * conversation, and reloading. Each test writes sms.db, starts the launcher, then drives taps,
 * menu items and result intents through Robolectric shadows and compares the rows the adapters
 * render.
 */
package ca.fenrinix.iSMSFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import ca.fenrinix.csslib.Utils;
import ca.fenrinix.ismslib.ActSearch;
import ca.fenrinix.ismslib.ConversationDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

public class ConversationsTest extends AppTestBase
{
	/** Taps the row at position, as a person would. */
	static void tap(ListView list, int position)
	{
		// A fresh row view and id 0 are enough, because performItemClick only passes them on to
		// the list's item listener.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
	}

	/** Starts the detail screen as a tap does; the launcher has run before it. */
	static ConversationDetailActivity startDetail(String number)
	{
		// item_id is the same key the list puts in the intent it starts, and it carries the number
		// the fragment shows.
		Intent intent = new Intent().putExtra("item_id", number);
		ConversationDetailActivity act = Robolectric.buildActivity(ConversationDetailActivity.class, intent).setup().get();
		idle();
		return act;
	}

	/** Runs the search screen that host started from its menu, with term typed in, and hands its result back. */
	static void search(Activity host, String term)
	{
		// The menu handler must start ActSearch for a result, or the next line finds no request.
		shadowOf(host).clickMenuItem(R.id.mnuSearch);
		IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
		assertEquals(ActSearch.class.getName(), request.intent.getComponent().getClassName());
		ActSearch act = Robolectric.buildActivity(ActSearch.class, request.intent).setup().get();
		((TextView) act.findViewById(R.id.txtSearch)).setText(term);
		act.findViewById(R.id.btnSearch).performClick();
		assertTrue(act.isFinishing());
		// Hands ActSearch's result to the host's onActivityResult as if the user came back. The
		// request intent is used to match the request code.
		shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(act).getResultIntent());
		// Lets the reload that the result starts finish before the caller reads rows.
		idle();
	}

	@Test
	public void tapOnPhoneOpensTheConversationWithDatesAndColours()
	{
		// Dates are in seconds: 1000 is shown below as DisplayDate(1000000L) in milliseconds.
		ios5("sms.db",
				row("+15550001", 1000, "to me", 2),
				row("+15550001", 2000, "from me", 3),
				row("+15550002", 500, "other", 2)).close();
		ConversationListActivity list = startList();
		// Only the flags = 2 rows are counted.
		assertEquals(Arrays.asList("+15550001| (1)", "+15550002| (1)"), rows(listOf(list)));

		// Position 0 is +15550001, whose latest message, at 2000, is newer than the other number's
		// 500.
		tap(listOf(list), 0);
		Intent started = shadowOf(list).getNextStartedActivity();
		assertEquals(ConversationDetailActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("+15550001", started.getStringExtra("item_id"));

		ConversationDetailActivity detail = startDetail(started.getStringExtra("item_id"));
		ListView messages = listOf(detail);
		// Messages run newest first, so the 2000 message sits above the 1000 one, each followed by
		// its date.
		assertEquals(Arrays.asList("from me|" + Utils.DisplayDate(2000000L), "to me|" + Utils.DisplayDate(1000000L)), rows(messages));
		// The row background must be a ColorDrawable, or the cast fails.
		int first = ((ColorDrawable) messages.getAdapter().getView(0, null, messages).getBackground()).getColor();
		int second = ((ColorDrawable) messages.getAdapter().getView(1, null, messages).getBackground()).getColor();
		// flags 3 is sent, flags 2 received.
		assertEquals(detail.getColor(R.color.clrBackFrom), first);
		assertEquals(detail.getColor(R.color.clrBackTo), second);
	}

	@Test
	public void ios6DatabaseListsConversationsAndMessages()
	{
		// The fourth value is is_from_me: 0 is received, 1 is sent.
		ios6("sms.db",
				row("+15550001", 1000, "first", 0),
				row("+15550002", 3000, "hello", 0),
				row("+15550001", 2000, "reply", 1));

		// +15550001 shows (2) although one of its messages is sent, so on this layout every
		// message counts. +15550002 leads with the newer 3000 message.
		assertEquals(Arrays.asList("+15550002| (1)", "+15550001| (2)"), rows(listOf(startList())));

		ListView messages = listOf(startDetail("+15550001"));
		assertEquals(Arrays.asList("reply|" + Utils.DisplayDate(2000000L), "first|" + Utils.DisplayDate(1000000L)), rows(messages));
		// Position 1 is "first", the received message, so it takes clrBackTo.
		int received = ((ColorDrawable) messages.getAdapter().getView(1, null, messages).getBackground()).getColor();
		assertEquals(messages.getContext().getColor(R.color.clrBackTo), received);
	}

	/**
	 * The large qualifier selects layouts that hold both panes, so a tap fills the detail pane
	 * instead of starting an activity.
	 */
	@Test
	@Config(qualifiers = "large")
	public void twoPanesShowTheConversationBesideTheListUntilStateIsSaved()
	{
		ios5("sms.db", row("+15550001", 1000, "hi", 2)).close();
		ActivityController<ConversationListActivity> controller = Robolectric.buildActivity(ConversationListActivity.class).setup();
		idle();
		ConversationListActivity act = controller.get();

		tap(listOf(act), 0);
		idle();
		// No activity starts. The conversation goes into the conversation_detail container of this
		// activity.
		assertNull(shadowOf(act).getNextStartedActivity());
		Fragment detail = act.getSupportFragmentManager().findFragmentById(R.id.conversation_detail);
		assertTrue(detail instanceof ConversationDetailFragment);
		assertEquals(Collections.singletonList("hi|" + Utils.DisplayDate(1000000L)),
				rows((ListView) act.findViewById(R.id.conversation_detail).findViewById(android.R.id.list)));

		// A selected row is saved with the state, and the list restores it.
		ReflectionHelpers.setField(act.getSupportFragmentManager().findFragmentById(R.id.conversation_list), "mActivatedPosition", 0);
		Bundle state = new Bundle();
		// Saving the state removes the detail fragment. The activity rebuilt from that state shows
		// no detail pane either, even with a row marked as selected.
		controller.saveInstanceState(state);
		assertNull(act.getSupportFragmentManager().findFragmentById(R.id.conversation_detail));
		ConversationListActivity restored = Robolectric.buildActivity(ConversationListActivity.class).setup(state).get();
		assertNull(restored.getSupportFragmentManager().findFragmentById(R.id.conversation_detail));
	}

	@Test
	public void searchFiltersTheListAndAnEmptyTermMatchesAll()
	{
		ios5("sms.db",
				row("+15550001", 1000, "lunch today?", 2),
				row("+15550002", 2000, "call me", 2)).close();
		ConversationListActivity act = startList();

		// Surrounding spaces are trimmed, and "lunch" matches only the first number's message.
		search(act, "  lunch ");
		assertEquals(Collections.singletonList("+15550001| (1)"), rows(listOf(act)));

		// A term of only spaces acts as empty and brings back both conversations, newest first.
		search(act, "   ");
		assertEquals(Arrays.asList("+15550002| (1)", "+15550001| (1)"), rows(listOf(act)));
	}

	@Test
	public void searchFiltersTheMessagesOfAConversation()
	{
		ios6("sms.db",
				row("+15550001", 1000, "lunch today?", 0),
				row("+15550001", 2000, "call me", 1));
		startList();
		ConversationDetailActivity act = startDetail("+15550001");

		// Here the search filters messages: "call" leaves only the sent one.
		search(act, "call");
		assertEquals(Collections.singletonList("call me|" + Utils.DisplayDate(2000000L)), rows(listOf(act)));
	}

	@Test
	public void reloadReadsTheDatabaseAgain()
	{
		SQLiteDatabase db = ios5("sms.db", row("+15550001", 1000, "hi", 2));
		ConversationListActivity act = startList();
		// The row is written after the list has loaded, so only a reload can show it.
		insert5(db, "+15550003", 3000, "new", 2);
		db.close();

		// Reload runs the loading task again, and idle lets its result reach the adapter.
		shadowOf(act).clickMenuItem(R.id.mnuReload);
		idle();
		assertEquals(Arrays.asList("+15550003| (1)", "+15550001| (1)"), rows(listOf(act)));
	}
}
