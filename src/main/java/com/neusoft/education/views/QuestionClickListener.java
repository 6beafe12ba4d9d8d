/*
 * Opens the detail page for one topic of the home list. The listener keeps a list position, and a
 * click reads that entry from the home page's itemList and passes its question id to
 * QuestionDetialActivity.
 */
package com.neusoft.education.views;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.views.sunnyface.QuestionDetialActivity;
import com.neusoft.education.vo.forum.TopicInfo;

/**
 * 提问事件
 * 
 */
final class QuestionClickListener implements View.OnClickListener {

	/**
	 * 首页
	 */
	private HomeActivity activity;

	/**
	 * 索引
	 */
	private int position;

	/**
	 * 构造方法
	 * 
	 * @param paramActivity
	 * @param paramPosition
	 */
	public QuestionClickListener(HomeActivity paramActivity, int paramPosition) {
		this.activity = paramActivity;
		this.position = paramPosition;
	}

	/**
	 * 事件监听
	 */
	@Override
	public final void onClick(View paramView) {
		// The lookup happens at click time, so the position must still be within itemList and the
		// entry there must be a TopicInfo.
		Intent startIntent = new Intent();

		// 跳转到问题详细页面
		startIntent.putExtra("questionId", ((TopicInfo) this.activity.itemList
				.get(this.position)).getQuestionId());
		startIntent.setClass(activity, QuestionDetialActivity.class);

		activity.startActivity(startIntent);

	}

}
