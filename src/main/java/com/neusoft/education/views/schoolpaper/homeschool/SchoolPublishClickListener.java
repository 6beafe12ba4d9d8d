package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.commons.session.AppState;

import java.util.ArrayList;

// 校本社区--》点击发起会话事件监听器
final class SchoolPublishClickListener implements View.OnClickListener {
	private SchoolCommunityActivity activity;

	SchoolPublishClickListener(SchoolCommunityActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setAction("community");		
		// The class list and current class are passed only when loginRole is 0. The cast
		// requires classes to be an ArrayList.
		if (AppState.loginRole == 0) {
			intent.putParcelableArrayListExtra("classList",
					(ArrayList) activity.classes);
			intent.putExtra("classno", activity.selectedClassNo);
			intent.putExtra("className", activity.className);
		}
		// PublishConfirmListener takes the community path whenever activity.from is not -1.
		intent.putExtra("from", 1);
		intent.setClass(activity, PublishPostActivity.class);
		activity.startActivity(intent);
	}

}
