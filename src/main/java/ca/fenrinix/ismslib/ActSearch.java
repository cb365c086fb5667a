/*
 * Shows a search screen with no title bar and returns the trimmed text of its search box to
 * whichever screen started it. The up button goes to the settings screen. Other menu items go to
 * the shared menu handler, and the framework gets the item only when that handler reports no
 * match.
 */
package ca.fenrinix.ismslib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class ActSearch extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search);
        View btnSearch = findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra key "txtSearch" is the one both list fragments read in
                // onActivityResult, and they only reload when the code is RESULT_OK.
                Intent RV = new Intent();
                RV.putExtra("txtSearch",((TextView)findViewById(R.id.txtSearch)).getText().toString().trim());
                setResult(RESULT_OK, RV);
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean RV = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                NavUtils.navigateUpTo(this, new Intent(this, ActSettings.class));
                break;
            default:
                // A negative result means neither the library menus nor the preferences item
                // matched.
                int MenuSelect = ActionBarHelper.SelectMenuItem(this, item.getItemId());
                if (MenuSelect < 0) {
                    RV = super.onOptionsItemSelected(item);
                }
                break;

        }
        return RV;
    }

}
