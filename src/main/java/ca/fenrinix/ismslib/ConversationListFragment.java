/*
 * Shows the conversation list, one row per contact, loaded in the background by LoadConvDB into an
 * AdapterConversation. The host activity must implement Callbacks, and a row click passes that
 * row's txtID text to onItemSelected. The static searchTerm filters every load and is shared with
 * ConversationDetailFragment. A fresh create clears it, and an ActSearch result sets it. A failed
 * database open sends the user to settings, and each onCreate also runs the library StartUp task
 * with the activity.
 */
package ca.fenrinix.ismslib;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import ca.fenrinix.csslib.CSSLog;
import ca.fenrinix.csslib.StartUp;

public class ConversationListFragment extends ListFragment
{
	/**
	 * Static, so it outlives fragment instances. Null means the load is unfiltered.
	 */
	public static String searchTerm = null;
	private static final String STATE_ACTIVATED_POSITION = "activated_position";
	/**
	 * Starts as the no-op sCallBacks, so clicks before attach or after detach do nothing.
	 */
	private Callbacks mCallbacks = sCallBacks;
	private int mActivatedPosition = ListView.INVALID_POSITION;

	public interface Callbacks
	{
		public void onItemSelected(String id);
	}

	private static Callbacks sCallBacks = new Callbacks()
	{
		@Override
		public void onItemSelected(String id)
		{
		}
	};

	/**
	 * Fragments need a public no-argument constructor so the framework can recreate them.
	 */
	public ConversationListFragment()
	{
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// StartUp runs on every onCreate, including recreations with saved state.
		StartUp su = new StartUp();
		su.execute(getActivity());
		if (savedInstanceState == null)
		{
			try
			{
				if (getListAdapter() == null)
				{
					// A fresh list starts unfiltered, discarding any term left over from an
					// earlier search.
					searchTerm = null;
					LoadConvDB LoadDB = new LoadConvDB(getActivity().getContentResolver());
					LoadDB.execute();
					setRetainInstance(true);
				}
			}
			catch (Exception ex)
			{
			}
		}
		setHasOptionsMenu(true);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// The checked row is restored here rather than in onCreate because getListView() needs the
		// view to exist.
		if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ACTIVATED_POSITION))
		{
			setActivatedPosition(savedInstanceState.getInt(STATE_ACTIVATED_POSITION));
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean RV = true;
		if (item.getItemId() == R.id.mnuReload)
		{
			LoadConvDB LoadDB = new LoadConvDB(getActivity().getContentResolver());
			LoadDB.execute();
		}
		else if (item.getItemId() == R.id.mnuSearch)
		{
			Intent SearchIntent = new Intent(getActivity(), ActSearch.class);
			// Request code 0 is the only one onActivityResult acts on.
			startActivityForResult(SearchIntent, 0);
		}
		else
		{
			int MenuSelect = ActionBarHelper.SelectMenuItem(getActivity(), item.getItemId());
			if (MenuSelect < 0)
				RV = super.onOptionsItemSelected(item);
		}
		return RV;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 0)
		{
			if (resultCode == Activity.RESULT_OK)
			{
				try
				{
					// The search text comes back trimmed from ActSearch and becomes the filter for
					// this and later loads.
					searchTerm = data.getCharSequenceExtra("txtSearch").toString();
					LoadConvDB LoadDB = new LoadConvDB(getActivity().getContentResolver());
					LoadDB.execute();
				} catch (Exception ex)
				{
					CSSLog.ErrorLog("onActivityResult", ex);
				}
			}
		}
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);

		// This check enforces the Callbacks contract at attach time, so a wrong host fails
		// immediately instead of on the first click.
		if (!(activity instanceof Callbacks))
		{
			throw new IllegalStateException("Activity must implement fragment's callbacks.");
		}

		mCallbacks = (Callbacks) activity;
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		mCallbacks = sCallBacks;
	}

	@Override
	public void onListItemClick(ListView listView, View view, int position, long id)
	{
		super.onListItemClick(listView, view, position, id);
		// The id handed on is the phone number AdapterConversation put in txtID, not the displayed
		// header or the list position.
		TextView txtID = ((TextView) view.findViewById(R.id.txtID));
		mCallbacks.onItemSelected(txtID.getText().toString());
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Only a real selection is saved. onViewCreated restores it when the key is present.
		if (mActivatedPosition != ListView.INVALID_POSITION)
		{
			outState.putInt(STATE_ACTIVATED_POSITION, mActivatedPosition);
		}
	}

	/**
	 * Single choice mode lets setItemChecked keep one row checked, while none disables checking.
	 */
	public void setActivateOnItemClick(boolean activateOnItemClick)
	{
		getListView().setChoiceMode(activateOnItemClick ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_NONE);
	}

	/**
	 * INVALID_POSITION unchecks the previously active row; any other position checks that row.
	 */
	private void setActivatedPosition(int position)
	{
		if (position == ListView.INVALID_POSITION)
		{
			getListView().setItemChecked(mActivatedPosition, false);
		}
		else
		{
			getListView().setItemChecked(position, true);
		}
		mActivatedPosition = position;
	}

	private class LoadConvDB extends AsyncTask<ContentResolver, Void, Boolean>
	{
		private ProgressDialog Dialog = new ProgressDialog(getActivity());
		private IosSmsController isc;
		private ContentResolver cr;

		public LoadConvDB(ContentResolver contentResolver)
		{
			this.cr = contentResolver;
			this.isc = new IosSmsController(getActivity());
		}

		@Override
		protected Boolean doInBackground(ContentResolver... params)
		{
			// Reads the static searchTerm when the task runs, so a term set just before execute is
			// used.
			return isc.LoadConversations(searchTerm);
		}

		@Override
		protected void onPreExecute()
		{
			this.Dialog.setMessage(getActivity().getString(R.string.loading));
			this.Dialog.show();
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Boolean fileOpened)
		{
			this.Dialog.dismiss();
			if (fileOpened)
			{
				// Each task owns its own controller, so the adapter gets only this load's
				// contacts.
				setListAdapter(new AdapterConversation(getActivity(), isc.Contacts(), cr));
			}
			else
			{
				Intent i = new Intent(getActivity(), ActSettings.class);
				startActivity(i);
			}
			super.onPostExecute(fileOpened);
		}
	}
}
