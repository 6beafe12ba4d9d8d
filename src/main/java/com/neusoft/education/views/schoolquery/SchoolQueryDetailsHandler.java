/*
 * Applies results to the details screen. Code 1 shows the loaded school's scope text, 1001 shows a
 * short toast from the check_intent string, and any other code is ignored. schoolDetail must be
 * set before 1 is sent.
 */
package com.neusoft.education.views.schoolquery;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.neusoft.education.R;

final class SchoolQueryDetailsHandler extends Handler {
	private SchoolQueryDetailsActivity activity;
	
	SchoolQueryDetailsHandler(SchoolQueryDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		
		switch (message.what) {
		// Message 1 means schoolDetail is loaded and its content can be shown; 1001 that the
		// lookup failed.
		case 1:
			activity.detailText.setText(activity.schoolDetail.schoolScope);
			break;
		case 1001:
			Toast.makeText(activity, activity.getResources().getString(R.string.check_intent), Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
