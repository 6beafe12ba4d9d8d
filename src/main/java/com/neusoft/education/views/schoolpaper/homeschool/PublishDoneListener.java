package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.commons.widget.ThreeButtonDialog;

// 帖子发表成功对话框点击按钮完成监听事件
final class PublishDoneListener implements View.OnClickListener {
	private PublishPostActivity activity;
	private final ThreeButtonDialog dialog;

	PublishDoneListener(PublishPostActivity activity,
			ThreeButtonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// The publish intent's class extras go on with it, and activity.from is passed on as the
		// "community" extra. The dialog is dismissed before finish so its window is not left on a
		// finished activity.
		Intent intent = new Intent(activity.getIntent());
		intent.putExtra("community", activity.from);
		intent.setClass(activity, MyPostActivity.class);
		activity.startActivity(intent);
		this.dialog.dismiss();
		this.activity.finish();
	}
}
