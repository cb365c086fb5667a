/*
 * Base for the Robolectric tests. Before each test it clears static fields that would leak between
 * tests and makes AsyncTasks run inline. Its helpers write sms.db files in the iOS 5 or iOS 6
 * schema under external storage, start the launcher, drain the main looper and read back what list
 * rows show. Tests write the database first and then call startList, so the loading tasks find it.
 */
package ca.fenrinix.iSMSFree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import ca.fenrinix.csslib.CSSLog;
import ca.fenrinix.csslib.Prefs;
import ca.fenrinix.ismslib.ConversationListFragment;
import ca.fenrinix.ismslib.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared set-up: the app's static state is cleared, tasks run at once, and sms.db files of either
 * layout are written to the emulated external storage.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase
{
	@Before
	public void resetStaticState()
	{
		// Prefs and the search term outlive one test's application.
		ReflectionHelpers.setStaticField(Prefs.class, "IsOpen", false);
		ConversationListFragment.searchTerm = null;
		CSSLog.lastErrorException = null;
		CSSLog.lastErrorFunction = null;
		// Runnable::run runs each task's background work at once on the calling thread. idle()
		// then delivers whatever the task posted to the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	static File dbFile(String name)
	{
		return new File(Environment.getExternalStorageDirectory(), name);
	}

	/** Writes an iOS 5 layout; each row is address, date in seconds, text, flags. */
	static SQLiteDatabase ios5(String name, Object[]... rows)
	{
		// The file must not exist yet in this test, or create table fails on the message table
		// already there.
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile(name), null);
		db.execSQL("create table message (ROWID integer primary key, address text, date integer, text text, flags integer)");
		for (Object[] row : rows)
			insert5(db, row);
		// Returned open so a test can add rows later with insert5. The caller must then close it,
		// as reloadReadsTheDatabaseAgain does.
		return db;
	}

	static void insert5(SQLiteDatabase db, Object... row)
	{
		// Values bind in the order address, date, text, flags, so each row needs exactly four.
		db.execSQL("insert into message (address, date, text, flags) values (?, ?, ?, ?)", row);
	}

	/** Writes an iOS 6 layout; each row is handle id, date in seconds, text, is_from_me. */
	static void ios6(String name, Object[]... rows)
	{
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile(name), null);
		db.execSQL("create table handle (ROWID integer primary key, id text)");
		db.execSQL("create table message (ROWID integer primary key, handle_id integer, date integer, text text, is_from_me integer)");
		for (Object[] row : rows)
		{
			// Adds a handle only when its id is new, so rows for one number share it. For example,
			// two +15550001 rows give one handle and two messages.
			db.execSQL("insert into handle (id) select ? where not exists (select 1 from handle where id = ?)", new Object[] { row[0], row[0] });
			// The select takes the handle's ROWID for this number as handle_id. This is why the
			// arguments are ordered differently from the row.
			db.execSQL("insert into message (handle_id, date, text, is_from_me) select ROWID, ?, ?, ? from handle where id = ?",
					new Object[] { row[1], row[2], row[3], row[0] });
		}
		// Closed here, unlike in ios5, so an iOS 6 file gets no later rows.
		db.close();
	}

	static Object[] row(Object... values)
	{
		// Varargs already build the array; this only makes row literals read as rows.
		return values;
	}

	static void idle()
	{
		// Runs everything queued on the paused main looper, such as posted task results and
		// dialogs being shown.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the launcher and lets its start-up and loading tasks finish. */
	static ConversationListActivity startList()
	{
		// setup drives create, start, post-create, resume and visible in turn.
		ConversationListActivity act = Robolectric.buildActivity(ConversationListActivity.class).setup().get();
		idle();
		return act;
	}

	/** The header and text of each row that the list shows. */
	static List<String> rows(ListView list)
	{
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
		{
			// A null convertView makes the adapter build a fresh row for each position, so nothing
			// is reused between reads.
			View row = list.getAdapter().getView(i, null, list);
			// Each row layout must hold txtHeader and txtText TextViews, or this throws. A header
			// of +15550001 and a text of " (1)" give "+15550001| (1)".
			rows.add(((TextView) row.findViewById(R.id.txtHeader)).getText() + "|" + ((TextView) row.findViewById(R.id.txtText)).getText());
		}
		return rows;
	}

	static ListView listOf(Activity act)
	{
		return (ListView) act.findViewById(android.R.id.list);
	}
}
