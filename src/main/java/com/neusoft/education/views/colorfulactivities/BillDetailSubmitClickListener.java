/*
 * Handles the submit click on a bill detail page. When the user is logged in, it builds a
 * SaveGoodRequest from the page's newsId and the logged-in mobile and hands it to the activity's
 * loadData with the submit progress text. Otherwise it only shows a please-login message.
 */
package com.neusoft.education.views.colorfulactivities;

import android.view.View;

import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.activity.SaveGoodRequest;

/**
 * 提交点击事件收听器
 */
final class BillDetailSubmitClickListener implements View.OnClickListener {
	
	private ColorBillDetailsActivity activity;
	
	BillDetailSubmitClickListener(ColorBillDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// 判断用户是否已登录
		if (AppState.isWirelessLoggedIn) {
			SaveGoodRequest request = new SaveGoodRequest();
			request.newsId = activity.newsId;
			request.userMobile = AppState.wirelessMobile;
			activity.loadData(request, activity.resources.getString(R.string.color_billdetail_submit));
		} else {
			ColorBillDetailsActivity.showMessage(activity, activity.resources.getString(R.string.please_login_city));
		}
	}
	
}
