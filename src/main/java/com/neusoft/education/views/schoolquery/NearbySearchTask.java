/*
 * Runs one nearby-school search for the screen. It sends the current fix, radius, school type and
 * subject keyword as a first-page request of 20, then turns the answer into a handler message. On
 * success the results are built into the screen's item list before 1000 is posted, so the handler
 * finds them ready. An empty list, a timeout, a null reply or code "01" posts 1001.
 */
package com.neusoft.education.views.schoolquery;

import android.os.Message;

import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.network.school.SchoolListResult;
import com.neusoft.education.network.school.SchoolPoiRequest;

final class NearbySearchTask implements Runnable {
	private SchoolQueryActivity activity;
	
	NearbySearchTask(SchoolQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		
		// Without a fix nothing is sent and the dialog is not dismissed.
		if (AppState.currentLocation != null) {
			SchoolPoiRequest request = new SchoolPoiRequest();
			request.setLatitude(String.valueOf(AppState.currentLocation.getLatitudeE6() / 1e6));
			request.setLongitude(String.valueOf(AppState.currentLocation.getLongitudeE6() / 1e6));
			// The chosen subject (tab 0 only) is sent as the keyword; "全部" sends "".
			request.setKeyword(activity.schoolTypeIndex == 0 ? activity.subjectNames[activity.subjectIndex] : "");
			// searchRadius comes from the radius options; for example, 500 sends "500".
			request.setRange(String.valueOf(activity.searchRadius));
			// The type is the tab index plus one, so tab 2 sends "3".
			request.setType(String.valueOf(activity.schoolTypeIndex + 1));
			request.setCurPage("1");
			request.setPageCount("20");
			
			BaseResponse response = ApiClient.getInstance().execute2(request);
			
			if (response == null) {
				activity.searchHandler.sendEmptyMessage(1001);
			} else if (response instanceof TimeoutResponse) {
				activity.searchHandler.sendEmptyMessage(1001);
			} else {
				SchoolListResult result = (SchoolListResult) response;
				if ("00".equals(result.retCode)) {
					if (result.schools != null && result.schools.size() > 0) {
						SchoolQueryActivity.buildPoiItems(activity, result.schools);
						Message message = Message.obtain(activity.searchHandler,
								1000);
						activity.searchHandler.sendMessage(message);
					} else {
						activity.searchHandler.sendEmptyMessage(1001);
					}
				} else if ("01".equals(result.retCode)) {
					activity.searchHandler.sendEmptyMessage(1001);
				}
			}
			// The dialog is closed after any reply, whether or not a message was posted.
			SchoolQueryActivity.dismissProgressDialog(activity);
		}
	}
}
