package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

// 班级社区--》点击发起会话事件监听器
final class ClassCommunityPublishListener implements View.OnClickListener {
	private ClassCommunityActivity activity;

	ClassCommunityPublishListener(ClassCommunityActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Opens the publish screen for a class post in the class shown; the class extras go on to
		// the community after publishing.
		Intent intent = new Intent("community");
		intent.putExtra("from", 0);
		intent.putExtra("whichComm", 0);
		intent.putExtra("classno", activity.classNo);
		intent.putExtra("className", activity.className);
		intent.putParcelableArrayListExtra("classList", (ArrayList) activity.classList);
		intent.setClass(activity, PublishPostActivity.class);
		activity.startActivity(intent);
	}

}
