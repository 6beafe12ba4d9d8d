/*
 * Opens ColorLittleReporterActivity for the tapped report. It passes the item's activity id as
 * p_activityid and its mobile as p_mobile in the intent extras, and starts the activity from the
 * context the adapter was built with.
 */
package com.neusoft.education.adapter.colorful;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.neusoft.education.views.colorfulactivities.ColorLittleReporterActivity;
import com.neusoft.education.vo.colorful.NewsItem;

final class ReportOpenClickListener implements View.OnClickListener {

	private ReportAdapter adapter;
	private final NewsItem item;
	 
	ReportOpenClickListener(ReportAdapter adapter,NewsItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("p_activityid", this.item.getActivityId());
		bundle.putString("p_mobile", this.item.getMobile());
		
		Intent intent = new Intent();
		intent.putExtras(bundle);
		intent.setClass(this.adapter.context, ColorLittleReporterActivity.class);
		this.adapter.context.startActivity(intent);	
	}

}
