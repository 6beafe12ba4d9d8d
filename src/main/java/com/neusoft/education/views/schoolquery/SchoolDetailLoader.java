/*
 * Fetches details for the selected school on its own thread. It sends the school's degree strings
 * in a nearby-school request and stores a usable reply in the activity's schoolDetail field. It
 * reports through resultHandler: 1 for code "00", and 1001 for "01" or a missing or timed-out
 * reply. The progress dialog is dismissed once the reply has been handled.
 */
package com.neusoft.education.views.schoolquery;

import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.network.school.NearbySchoolRequest;
import com.neusoft.education.network.school.SchoolDetailResult;

final class SchoolDetailLoader extends Thread {
	private SchoolQueryDetailsActivity detailsActivity;
	
	SchoolDetailLoader(SchoolQueryDetailsActivity activity) {
		this.detailsActivity = activity;
	}
	
	public final void run() {
		NearbySchoolRequest schoolQuery = new NearbySchoolRequest();
		schoolQuery.setLongitude(this.detailsActivity.longitude);
		schoolQuery.setLatitude(this.detailsActivity.latitude);
		ApiClient.getInstance();
		BaseResponse detailsResponse = ApiClient.execute2(schoolQuery);
		
		// A null or timeout response, or "01", posts 1001 (the check-network message).
		if(detailsResponse != null && !(detailsResponse instanceof TimeoutResponse)){
			// Written before the message is sent, so the handler can read schoolDetail when it
			// gets 1.
			this.detailsActivity.schoolDetail = (SchoolDetailResult) detailsResponse;
			
			// Any retCode other than "00" or "01" posts nothing, and only the dialog closes.
			if ("00".equals(this.detailsActivity.schoolDetail.retCode)){
				this.detailsActivity.resultHandler.sendEmptyMessage(1);
			} else if ("01".equals(this.detailsActivity.schoolDetail.retCode)) {
				this.detailsActivity.resultHandler.sendEmptyMessage(1001);
			}
		} else {
			this.detailsActivity.resultHandler.sendEmptyMessage(1001);
		}
		
		this.detailsActivity.progressDialog.dismiss();
	}
}
