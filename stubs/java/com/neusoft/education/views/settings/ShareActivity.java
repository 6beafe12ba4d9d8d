/*
 * Stand-in for the outside share and sign-in service's share screen: it shows the text given to
 * ShareManager.share.
 */
package com.neusoft.education.views.settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ShareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView textView = new TextView(this);
		textView.setPadding(24, 24, 24, 24);
		textView.setText(ShareManager.getInstance().text);
		setContentView(textView);
	}
}
