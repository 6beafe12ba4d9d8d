/*
 * Opens ColorReportDetailActivity with the tapped reporter item's newsid. Unlike the group-one
 * list handler, it cancels no task and dismisses no popup.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.education.vo.colorful.ReporterDetailItem;

final class ReporterItemClickListener implements AdapterView.OnItemClickListener {
	private ColorLittleReporterActivity activity;

	ReporterItemClickListener(ColorLittleReporterActivity colorLittleReporter) {
		this.activity = colorLittleReporter;
	}

	public final void onItemClick(AdapterView arg0, View arg1, int arg2,
			long arg3) {
		// Position count-1 counts as the footer only when a footer is attached; without one, the
		// last row is a real item and opens normally.
		boolean isLoadMore = (arg2 == activity.listView.getCount() - 1)
				&& (activity.listView.getFooterViewsCount() > 0);
		if (!isLoadMore) {
			ReporterDetailItem item = (ReporterDetailItem) arg0
					.getItemAtPosition(arg2);
			Bundle bundle = new Bundle();
			bundle.putString("newsid", item.getNewsId());
			Intent intent = new Intent();
			intent.putExtras(bundle);
			intent.setClass(activity, ColorReportDetailActivity.class);
			activity.startActivity(intent);
		}
	}
}
