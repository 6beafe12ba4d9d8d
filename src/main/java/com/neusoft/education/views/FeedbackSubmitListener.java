/*
 * On click, passes the stored feedback activity to FeedbackActivity's static submitFeedback,
 * leaving all the work to that method.
 */
package com.neusoft.education.views;

import android.view.View;

/**
 * 意见反馈提交
 * 
 */
final class FeedbackSubmitListener implements View.OnClickListener {

	/**
	 * 意见反馈
	 */
	private FeedbackActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param paramActivity
	 */
	FeedbackSubmitListener(FeedbackActivity paramActivity) {
		this.activity = paramActivity;
	}

	/**
	 * 校验并提交意见
	 */
	@Override
	public final void onClick(View paramView) {
		FeedbackActivity.submitFeedback(this.activity);
	}
}
