/*
 * Opens ColorReportDetailActivity for a tapped entry in the user's submitted reports list, passing
 * the entry's news id under "newsid".
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.education.vo.colorful.SearchItem;

/**
 * "我提交的报料"列表点击事件监听器
 */
final class MyReportItemClickListener implements AdapterView.OnItemClickListener {
	
	private ColorMyReportActivity activity;
	
	MyReportItemClickListener (ColorMyReportActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 如果点击的是底部的更多记录，则不触发事件
		if (position == activity.listView.getCount()-1 && activity.listView.getFooterViewsCount()>0) {
			// The trailing footer row is skipped. For example, 5 reports plus a footer give a
			// count of 6, so position 5 returns here.
			return;
		} else {
			SearchItem item = (SearchItem) parent.getItemAtPosition(position);
			Bundle bundle = new Bundle();
			bundle.putString("newsid", item.getNewsId());
			// The list's load task is cancelled before the detail page is started.
			activity.loadTask.cancel(true);
			// 跳转到新闻报料详情页面
			Intent intent = new Intent();			
			intent.putExtras(bundle);
			intent.setClass(activity, ColorReportDetailActivity.class);
			activity.startActivity(intent);
		}
	}

}
