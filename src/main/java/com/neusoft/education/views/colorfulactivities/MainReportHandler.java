/*
 * Shows the outcome of a report submission posted by MainReportLoadThread, on the handler's
 * thread, and re-enables the submit button after every message.
 */
package com.neusoft.education.views.colorfulactivities;

import android.os.Handler;
import android.os.Message;

import com.neusoft.education.R;

/**
 * 异步处理handler
 */
final class MainReportHandler extends Handler {
	
	private ColorMainReportActivity activity;
	
	MainReportHandler (ColorMainReportActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what) {
		case 0:
			// Messages 0 (no response) and 1 (timeout) show the same timeout text.
			activity.showToast(activity.resources.getString(R.string.color_report_timeout));
			break;
		case 1:
			activity.showToast(activity.resources.getString(R.string.color_report_timeout));
	    	break;
	    case 3:
	    	// Code 3 finishes the report page after its toast; code 4 only shows the server
	    	// message.
	    	activity.showToast((String)msg.obj);
	    	activity.finish();
	    	break;
	    case 4:
	    	activity.showToast((String)msg.obj);
	    	break;
	    	default:
	    	break;
		}
		// This pairs with the submit listener, which disables the button before validating.
		activity.submitButton.setEnabled(true);
	}
	
}
