/*
 * Builds the support screen from activity_support and wires its two buttons. The email button
 * calls Utils.SendEmail with the app name, and the tests show this opens an email chooser
 * addressed to the support address. The bug-report button hands the BugReporting string to
 * CSSLog.ErrorEmail, which sends what CSSLog.ErrorLog last recorded.
 */
package ca.fenrinix.csslib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * The support screen: where to find help, a button that emails support, and one that sends a bug
 * report with the last logged error.
 */
public class ActSupport extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_support);

		findViewById(R.id.btnEmail).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.SendEmail(ActSupport.this, getString(R.string.app_name), "");
			}
		});
		findViewById(R.id.btnBugReport).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CSSLog.ErrorEmail(ActSupport.this, getString(R.string.BugReporting));
			}
		});
	}

}
