/*
 * Shows an about screen without a title bar, filling the license view from the "EULA" asset and
 * appending the installed version name to the layout's title text.
 */
package ca.fenrinix.csslib;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;
import android.widget.TextView;

public class ActAbout extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_about);

		TextView txtLicense = (TextView) findViewById(R.id.txtLicense);
		txtLicense.setText(Utils.readAsset(this, "EULA"));

		// Complete title with the version name.
		try
		{
			PackageInfo nfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			TextView txtVersion = (TextView) findViewById(R.id.txtAboutTitle);
			// Adds a space and the version, so "About" with version 1.2 becomes "About 1.2"; if
			// the lookup fails, the title keeps its layout text and the error is logged.
			txtVersion.setText(txtVersion.getText() + " " + nfo.versionName);
		}
		catch (Exception e)
		{
			CSSLog.ErrorLog("About", e);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.act_about, menu);
		return true;
	}

}
