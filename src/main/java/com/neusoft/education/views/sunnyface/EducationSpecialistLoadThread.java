package com.neusoft.education.views.sunnyface;

import android.os.Message;

import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.forum.MasterListRequest;
import com.neusoft.education.forum.MasterListResponse;

/**
 * *
 * 
 * Title:EducationSpecialistLoadThread.java Description:教育专家 连接网络加载数据
 */
final class EducationSpecialistLoadThread extends Thread {
	private EducationSpecialistActivity activity;

	EducationSpecialistLoadThread(EducationSpecialistActivity activity) {
		this.activity = activity;
	}

	/**
	 * Loads the keZuo list (type "1") whichever tab is selected. Null and timeout send code 3,
	 * which the handler uses to show the default large background.
	 */
	public final void run() {
		MasterListRequest masterListRequest = new MasterListRequest();
		masterListRequest.setMasterType("1");

		ApiClient apiClient = ApiClient.getInstance();
		BaseResponse masterListResponse = apiClient.execute2(masterListRequest);

		if (masterListResponse == null) {
			activity.handler.sendEmptyMessage(3);

		} else {
			if (masterListResponse instanceof TimeoutResponse) {
				activity.handler.sendEmptyMessage(3);
			} else {
				MasterListResponse response = (MasterListResponse) masterListResponse;
				if ("00".equals(response.retCode)) {
					// Stored before code 1 is sent, which makes the handler call showSpecialists.
					activity.keZuoSpecialists = response.masterList;
					activity.handler.sendEmptyMessage(1);

				} else if ("01".equals(response.retCode)) {
					Message msg = new Message();
					msg.what = 4;
					msg.obj = response.retMsg;
					activity.handler.sendMessage(msg);

				}
			}
		}
		// Runs on every path, including retCodes that send no message.
		activity.progressDialog.dismiss();
	}
}
