/*
 * Resets the gambit list filters to their defaults and reloads the list. It shows only the first
 * scroll view and first info view, sets springText to choiceTexts[0] and turns paging back on. The
 * stored filters ("2", empty, empty) match the three values then passed to loadData, so later
 * loads use the same filters.
 */
package com.neusoft.education.views.sunnyface;

import android.view.View;

final class GambitClassificationResetClickListener implements View.OnClickListener {
	
	private GambitClassificationActivity activity;
	
	GambitClassificationResetClickListener(GambitClassificationActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		this.activity.scrollView1.setVisibility(View.VISIBLE);
		this.activity.scrollView2.setVisibility(View.GONE);
		this.activity.scrollView3.setVisibility(View.GONE);
		this.activity.springText.setText(this.activity.choiceTexts[0]);
		this.activity.hasMore = true;
		this.activity.infoFilter = "2";
		this.activity.hotFilter = "";
		this.activity.ageFilter = "";
		this.activity.infoView1.setVisibility(View.VISIBLE);
		this.activity.infoView2.setVisibility(View.GONE);
		this.activity.infoView3.setVisibility(View.GONE);
		GambitClassificationActivity.popupWindow.dismiss();
		this.activity.loadData("2", "", "");
	}
	
}
