/*
 * Handles a tap on a report row's like area. If AppState shows the user as logged in, it starts a
 * ReportRequestThread for this row's item and count view; otherwise it shows a long toast asking
 * the user to log in.
 */
package com.neusoft.education.adapter.colorful;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.vo.colorful.NewsItem;

final class ReportClickListener implements View.OnClickListener {

	private final TextView textView;
	private final NewsItem item;
	/**
	 * Package-visible so the request thread can reach the adapter's shared fields and its handler.
	 */
	final ReportAdapter adapter;
	
	ReportClickListener(ReportAdapter adapter,NewsItem item,TextView textView) {
		this.adapter = adapter;
		this.item = item;
		this.textView = textView;
	}
	
	@Override
	public void onClick(View v) {
		if(AppState.isWirelessLoggedIn) {
			new ReportRequestThread(this,item,textView).start();
		}
		else {
			Resources resources=adapter.context.getResources();
			Toast.makeText(adapter.context,resources.getString(R.string.please_login_city), Toast.LENGTH_LONG).show();
		}
	}

}
