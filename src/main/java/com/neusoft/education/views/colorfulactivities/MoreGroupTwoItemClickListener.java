/*
 * Opens ColorDetailActivity for a tapped entry in the other-activities list. It passes the entry's
 * id under "activityid" and "2" under "indexactivity".
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.education.vo.colorful.ActivityItem;

/**
 * 其他活动列表点击事件监听器
 */
final class MoreGroupTwoItemClickListener implements
		AdapterView.OnItemClickListener {
	
	private ColorMoreGroupTwoActivity activity;
	
	MoreGroupTwoItemClickListener (ColorMoreGroupTwoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 如果点击的是底部的更多记录，则不触发事件
		if (position == activity.listView.getCount()-1 && activity.listView.getFooterViewsCount()>0) {
			// With a footer, the last row is the footer. For example, 10 items plus a footer give
			// a count of 11, so position 10 returns here.
			return;
		} else {
			// The cast expects every non-footer row of the adapter to be an ActivityItem.
			ActivityItem item = (ActivityItem) parent.getItemAtPosition(position);
			Bundle bundle = new Bundle();
			bundle.putString("activityid", item.getActivityId());
			bundle.putString("indexactivity", "2");
			Intent intent = new Intent();			
			intent.putExtras(bundle);
			intent.setClass(activity, ColorDetailActivity.class);
			activity.startActivity(intent);
		}
	}

}
