/*
 * Hosts ConversationDetailFragment inside activity_conversation_detail, adds the ad banner, and
 * puts the default and action-bar items on the options menu. The Up button returns to
 * ConversationListActivity through NavUtils rather than just finishing.
 */
package ca.fenrinix.iSMSFree;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import ca.fenrinix.csslib.Menus;
import ca.fenrinix.ismslib.ConversationDetailFragment;

/**
 * Shows the messages of one conversation on handsets. The fragment reads the phone number from
 * this activity's intent extra "item_id", and handles the menu items itself.
 */
public class ConversationDetailActivity extends FragmentActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conversation_detail);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		// On a recreation the fragment manager restores the fragment itself.
		if (savedInstanceState == null)
		{
			getSupportFragmentManager().beginTransaction().add(R.id.conversation_detail, new ConversationDetailFragment()).commit();
		}
		// The banner goes into the layout's main LinearLayout, so the cast fails if
		// activity_conversation_detail makes main another kind of view.
		AdSupport.Show(this, null, (LinearLayout) findViewById(R.id.main));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// The default items are added before the inflated action-bar items, so they come first
		// unless their order values say otherwise.
		Menus.AddDefaultMenuItems(menu);
		getMenuInflater().inflate(R.menu.actionbar, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			// navigateUpTo brings the list forward with this intent and finishes this activity, so
			// Back does not return here.
			NavUtils.navigateUpTo(this, new Intent(this, ConversationListActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
