/*
 * Background thread that fetches the master list for the activity's selectedType and reports
 * success to the activity's handler as code 2. Only retCode "00" stores suoYouSpecialists; null,
 * timeout and other codes send nothing and leave the field as it was. The progress dialog is
 * dismissed after these checks in each case.
 */
package com.neusoft.education.views.sunnyface;

import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.forum.MasterListRequest;
import com.neusoft.education.forum.MasterListResponse;

/**
 * Title:EducationSpecialistCountThread.java Description: 连接网络加载数据
 */
final class EducationSpecialistCountThread extends Thread {
	private EducationSpecialistActivity activity;

	EducationSpecialistCountThread(EducationSpecialistActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		MasterListRequest masterListRequest = new MasterListRequest();
		masterListRequest.setMasterType(activity.selectedType);

		ApiClient apiClient = ApiClient.getInstance();
		BaseResponse masterListResponse = apiClient.execute2(masterListRequest);

		// 请求失败、超时或服务器返回失败时不做处理
		if (masterListResponse != null
				&& !(masterListResponse instanceof TimeoutResponse)) {
			MasterListResponse response = (MasterListResponse) masterListResponse;
			if ("00".equals(response.retCode)) {
				activity.suoYouSpecialists = response.masterList;
				// The list is stored before code 2 is sent, because the handler reads
				// suoYouSpecialists when it builds the adapter.
				activity.handler.sendEmptyMessage(2);

			}
		}
		activity.progressDialog.dismiss();
	}
}
