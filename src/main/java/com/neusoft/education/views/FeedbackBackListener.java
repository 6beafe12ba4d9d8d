/*
 * Closes the feedback screen on click by finishing the activity passed in at construction.
 */
package com.neusoft.education.views;

import android.view.View;

/**
 * 意见反馈返回
 * 
 */
final class FeedbackBackListener implements View.OnClickListener {

	/**
	 * 意见反馈
	 */
	private FeedbackActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param paramActivity
	 */
	FeedbackBackListener(FeedbackActivity paramActivity) {
		this.activity = paramActivity;
	}

	/**
	 * 关闭意见反馈页面
	 */
	@Override
	public final void onClick(View paramView) {
		this.activity.finish();
	}
}
