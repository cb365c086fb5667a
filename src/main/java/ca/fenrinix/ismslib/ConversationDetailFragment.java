/*
 * Lists the messages of one conversation. LoadMessageDB loads them off the main thread and then
 * installs an AdapterMessages. The phone number comes from the host activity's intent, or from the
 * fragment arguments when the intent lacks ARG_ITEM_ID. Reload and search rerun the load. The
 * search term is stored in the static ConversationListFragment.searchTerm, so it is shared with
 * the conversation list. If the database cannot be opened, the settings screen is started instead.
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
import android.widget.ListView;

import ca.fenrinix.csslib.CSSLog;

public class ConversationDetailFragment extends ListFragment
{
	public static final String ARG_ITEM_ID = "item_id";

	/**
	 * Remember the position of the selected item.
	 */
	private static final String STATE_ACTIVATED_POSITION = "activated_position";
	private String _phoneNumber = null;
	private int mActivatedPosition = ListView.INVALID_POSITION;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The load runs only on a fresh create with no adapter yet. setRetainInstance then keeps
		// this instance and its adapter across configuration changes.
		if (savedInstanceState == null)
		{
			try
			{
				if (getListAdapter() == null)
				{
					// The intent extra wins. getArguments() is read only when the intent has no
					// value, and any exception here is swallowed, leaving the list empty.
					String passedPhoneNumber = getActivity().getIntent().getStringExtra(ARG_ITEM_ID);
					if (passedPhoneNumber == null)
					{
						passedPhoneNumber = getArguments().getString(ARG_ITEM_ID);
					}
					_phoneNumber = passedPhoneNumber;
					LoadMessageDB LoadDB = new LoadMessageDB(getActivity().getContentResolver());
					LoadDB.execute();
					setRetainInstance(true);
				}
			}
			catch (Exception ex)
			{
			}
		}
		// Re-checks the row that was active before the fragment was recreated.
		if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ACTIVATED_POSITION))
		{
			setActivatedPosition(savedInstanceState.getInt(STATE_ACTIVATED_POSITION));
		}

		setHasOptionsMenu(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean RV = true;
		if (item.getItemId() == R.id.mnuReload)
		{
			LoadMessageDB LoadDB = new LoadMessageDB(getActivity().getContentResolver());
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
					// This writes the static term shared with ConversationListFragment, then
					// reloads this conversation filtered by it.
					ConversationListFragment.searchTerm = data.getCharSequenceExtra("txtSearch").toString();
					LoadMessageDB LoadDB = new LoadMessageDB(getActivity().getContentResolver());
					LoadDB.execute();
				} catch (Exception ex)
				{
					CSSLog.ErrorLog("onActivityResult", ex);
				}
			}
		}
	}

	/**
	 * INVALID_POSITION unchecks the previously active row; any other position checks that row.
	 * Either way, the value is remembered.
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

	/**
	 * The progress dialog is built from getActivity() when the task is constructed, so tasks must
	 * be created while the fragment is attached. The varargs passed to execute are unused; the
	 * resolver comes through the constructor.
	 */
	private class LoadMessageDB extends AsyncTask<ContentResolver, Void, Boolean>
	{
		private ProgressDialog Dialog = new ProgressDialog(getActivity());
		private IosSmsController isc;
		private ContentResolver cr;

		public LoadMessageDB(ContentResolver contentResolver)
		{
			this.cr = contentResolver;
			this.isc = new IosSmsController(getActivity());
		}

		@Override
		protected Boolean doInBackground(ContentResolver... params)
		{
			// Reads _phoneNumber and the shared searchTerm when the task runs, not when it was
			// created.
			return isc.LoadMessages(_phoneNumber,ConversationListFragment.searchTerm);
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
			// False means the model could not open the database, so the user is sent to settings
			// instead of getting a list.
			if (fileOpened)
			{
				setListAdapter(new AdapterMessages(getActivity(), isc.Messages(), cr));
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
