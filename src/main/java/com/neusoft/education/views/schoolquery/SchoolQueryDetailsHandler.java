package com.neusoft.education.views.schoolquery;

import android.os.Handler;
import android.os.Message;

final class SchoolQueryDetailsHandler extends Handler {
	private SchoolQueryDetailsActivity activity;
	
	SchoolQueryDetailsHandler(SchoolQueryDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		
		switch (message.what) {
		// Message 1 means schoolDetail is loaded and its content can be shown; other codes are
		// ignored.
		case 1:
			activity.detailText.setText(activity.schoolDetail.schoolScope);
			break;
		}
	}
}
