package ca.fenrinix.iSMSFree;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;

import ca.fenrinix.csslib.Menus;
import ca.fenrinix.ismslib.ConversationDetailFragment;
import ca.fenrinix.ismslib.ConversationListFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * An activity representing a list of Conversations. This activity has different
 * presentations for handset and tablet-size devices. On handsets, the activity
 * presents a list of items, which when touched, lead to a
 * {@link ConversationDetailActivity} representing item details. On tablets, the
 * activity presents the list of items and item details side-by-side using two
 * vertical panes.
 * <p>
 * The activity makes heavy use of fragments. The list of items is a
 * {@link ConversationListFragment} and the item details (if present) is a
 * {@link ConversationDetailFragment}.
 * <p>
 * This activity also implements the required
 * {@link ConversationListFragment.Callbacks} interface to listen for item selections.
 */
public class ConversationListActivity extends FragmentActivity implements ConversationListFragment.Callbacks
{
	/**
	 * True when the layout includes the conversation_detail container. It decides whether a
	 * selection replaces a fragment or starts an activity.
	 */
	private boolean mTwoPane;
	/**
	 * Created in onCreate, so the pause, resume and destroy callbacks assume it is non-null.
	 */
	private AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		StartApp();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		Menus.AddDefaultMenuItems(menu);
		
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.actionbar, menu);
		// Added by title with no id, so onOptionsItemSelected recognizes it by its title text.
		menu.add(getString(R.string.Upgrade));
		    
	    return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		
		CharSequence c;
		boolean retval = false;
		
		// handle item selection
		c = item.getTitle();
		if (c == getString(R.string.Upgrade))
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Opens the store listing. startActivity throws if no installed app handles market
			// URIs.
			intent.setData(Uri.parse("market://details?id=ca.fenrinix.iSMS"));
			startActivity(intent);
			retval = true;
		}
		
		return retval;
	}

	/**
	 * Callback method from {@link ConversationListFragment.Callbacks} indicating
	 * that the item with the given ID was selected.
	 */
	@Override
	public void onItemSelected(String id)
	{
		if (mTwoPane)
		{
			// In two-pane mode, show the detail view in this activity by
			// adding or replacing the detail fragment using a
			// fragment transaction.
			Bundle arguments = new Bundle();
			arguments.putString(ConversationDetailFragment.ARG_ITEM_ID, id);
			ConversationDetailFragment fragment = new ConversationDetailFragment();
			fragment.setArguments(arguments);
			getSupportFragmentManager().beginTransaction().replace(R.id.conversation_detail, fragment).commit();

		}
		else
		{
			// In single-pane mode, simply start the detail activity
			// for the selected item ID.
			Intent detailIntent = new Intent(this, ConversationDetailActivity.class);
			detailIntent.putExtra(ConversationDetailFragment.ARG_ITEM_ID, id);
			startActivity(detailIntent);
		}
	}
	
	private void StartApp()
	{
		setContentView(R.layout.activity_conversation_list);
		
		// The detail container exists only in the two-pane layout, so its presence selects the
		// mode.
		if (findViewById(R.id.conversation_detail) != null)
		{
			// If the detail container view is present, the
			// activity should be in two-pane mode.
			mTwoPane = true;
			
			// In two-pane mode, list items should be given the
			// 'activated' state when touched.
			((ConversationListFragment) getSupportFragmentManager().findFragmentById(R.id.conversation_list)).setActivateOnItemClick(true);
		}
		// Runs after setContentView because StartAds looks up the main layout.
		StartAds();			
	
	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState)
	{
		// In two-pane mode, drop the detail fragment before the state is saved.
		if (mTwoPane)
		{
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			Fragment f = fm.findFragmentById(R.id.conversation_detail);
			
			if (f != null)
			{
				ft.remove(f);
			}
			// Committed before super.onSaveInstanceState, because a commit after the state is
			// saved throws an IllegalStateException.
			ft.commit();
			
		}
		
		super.onSaveInstanceState(savedInstanceState);
	}

	private void StartAds()
	{
		 adView = new AdView(this);
	     adView.setAdUnitId("YOUR_AD_UNIT_ID");
	     adView.setAdSize(AdSize.BANNER);
	     adView.setPadding(0, 4, 0, 4);
	     
	     AdRequest adRequest = new AdRequest.Builder()
     		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
     		.addTestDevice("7470DB7134B30527A8E57FDA527B56F7")
     		.addTestDevice("82142630F4FAD0C9559435DA9C89B3E7")
     		.build();
	     
	     LinearLayout mainLayout = (LinearLayout)findViewById(R.id.main);
	     // Index 0 puts the banner above the list. The layout must contain a LinearLayout with id
	     // main.
	     mainLayout.addView(adView, 0);
	     adView.loadAd(adRequest);
	}
	
	@Override
    public void onPause() 
	{
        // Ads stop refreshing before the activity pauses, and resume only after it has resumed.
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() 
    {
    	super.onResume();
        adView.resume();
    }

    @Override
    public void onDestroy() 
    {
    	adView.destroy();
        super.onDestroy();
    }

}
