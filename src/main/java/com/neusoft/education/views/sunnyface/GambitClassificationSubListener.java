/*
 * Click handler that switches GambitClassificationActivity to the age classification. Only
 * scrollView3 and ageView1 stay visible and the heading becomes choiceTexts[2]. The filters are
 * reset to age "0" with empty status and hotspot before the popup closes and loadData runs.
 */
package com.neusoft.education.views.sunnyface;

import android.view.View;

/**
 * Title:GambitClassificationSubListener.java Description:话题年龄分类点击监听器
 */

final class GambitClassificationSubListener implements View.OnClickListener {

	private GambitClassificationActivity activity;

	GambitClassificationSubListener(GambitClassificationActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View paramView) {
		activity.scrollView1.setVisibility(View.GONE);
		activity.scrollView2.setVisibility(View.GONE);
		activity.scrollView3.setVisibility(View.VISIBLE);
		// 设置分类名称
		activity.springText.setText(activity.choiceTexts[2]);
		// Turns paging back on, because GambitLoadTask clears hasMore after a short page.
		activity.hasMore = true;
		activity.infoFilter = "";
		activity.hotFilter = "";
		activity.ageFilter = "0";
		activity.ageView1.setVisibility(View.VISIBLE);
		activity.ageView2.setVisibility(View.GONE);
		activity.ageView3.setVisibility(View.GONE);
		activity.ageView4.setVisibility(View.GONE);
		activity.ageView5.setVisibility(View.GONE);
		GambitClassificationActivity.popupWindow.dismiss();
		activity.loadData("", "", "0");
	}

}
