/*
 * Click handler that switches GambitClassificationActivity to the hotspot classification. Only
 * scrollView2 and hotView1 stay visible, the heading becomes choiceTexts[1], and the filters are
 * reset to hotspot "6" with empty status and age. The shared static popup is then closed and the
 * list reloaded.
 */
package com.neusoft.education.views.sunnyface;

import android.view.View;

/**
 * Title:GambitClassificationAllListener.java Description:话题热度分类点击监听器
 */

final class GambitClassificationAllListener implements View.OnClickListener {

	private GambitClassificationActivity activity;

	GambitClassificationAllListener(GambitClassificationActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View paramView) {
		activity.scrollView1.setVisibility(View.GONE);
		activity.scrollView2.setVisibility(View.VISIBLE);
		activity.scrollView3.setVisibility(View.GONE);

		// 话题分类名字设置
		activity.springText.setText(activity.choiceTexts[1]);
		// 设置是否加载数据
		activity.hasMore = true;
		// GambitLoadTask copies these three fields into its request, and they match the loadData
		// arguments below.
		activity.infoFilter = "";
		activity.hotFilter = "6";
		activity.ageFilter = "";
		activity.hotView1.setVisibility(View.VISIBLE);
		activity.hotView2.setVisibility(View.GONE);
		activity.hotView3.setVisibility(View.GONE);
		activity.hotView4.setVisibility(View.GONE);
		activity.hotView5.setVisibility(View.GONE);
		activity.hotView6.setVisibility(View.GONE);
		activity.hotView7.setVisibility(View.GONE);
		GambitClassificationActivity.popupWindow.dismiss();
		activity.loadData("", "6", "");

	}

}
