package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

// 班级社区--》点击发起会话事件监听器
final class ClassCommunityPublishListener implements View.OnClickListener {
	private ClassCommunityActivity activity;

	ClassCommunityPublishListener(ClassCommunityActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Opens the publish screen with no extras.
		Intent intent = new Intent();
		intent.setClass(activity, PublishPostActivity.class);
		activity.startActivity(intent);
	}

}
