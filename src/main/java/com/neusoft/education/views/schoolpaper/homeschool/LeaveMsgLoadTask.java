/*
 * Fetches one page of message history in the background and merges it into LeaveMsgActivity's
 * list. doInBackground builds a role-specific request from activity fields and AppState and runs
 * it through ApiClient.execute2. onPostExecute then either appends the rows and refreshes
 * listAdapter, or shows a toast. The footer view is removed once no further page is expected;
 * LeaveMsgFilterClickListener re-adds it after clearing messages.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.os.AsyncTask;

import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.api.MoreTeacherWordRequest;
import com.neusoft.education.api.ParentWordRequest;
import com.neusoft.education.api.PostDetailResponse;
import com.neusoft.education.api.PostDetailResponse2;

import java.util.List;

/**
 * Loads one page of messages for the current date range and appends it to activity.messages.
 * loginRole 1 builds the teacher-word request and 0 the parent-word one. Any other value
 * leaves the response null.
 */
final class LeaveMsgLoadTask extends AsyncTask {

	private LeaveMsgActivity activity;

	LeaveMsgLoadTask(LeaveMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPreExecute() {
		// Set on the UI thread, so a scroll cannot start the same page twice; cleared at the end
		// of onPostExecute on every branch.
		activity.loading = true;
	}

	@Override
	protected final Object doInBackground(Object... params) {

		BaseResponse response = null;

		// Role 1 sends the mobile from AppState.parentInfo, the current child's student id, and
		// the activity's xxCode and teacherId.
		if (AppState.loginRole == 1) {
			MoreTeacherWordRequest teacherWordRequest = new MoreTeacherWordRequest();
			// The mode is sent as a decimal string, e.g. mode 2 becomes "2".
			teacherWordRequest.setDateRange(String.valueOf(activity.mode));
			teacherWordRequest.setParentMobile(AppState.parentInfo.parentMobile);
			teacherWordRequest.setStudentId(AppState.currentChild.getStudentId());
			teacherWordRequest.setSchoolCode(activity.xxCode);
			teacherWordRequest.setTeacherId(activity.teacherId);
			// nextPage() is called on the background thread while the request is built, and its
			// value is sent as curPage.
			teacherWordRequest.setCurPage(activity.nextPage());
			ApiClient.getInstance();
			response = ApiClient.execute2(teacherWordRequest);
		} else if (AppState.loginRole == 0) {
			// Role 0 takes the teacher id from AppState.teacherInfo and the parent, student and
			// school from the activity's fields.
			ParentWordRequest parentRequest = new ParentWordRequest();
			parentRequest.setDateRange(String.valueOf(activity.mode));
			parentRequest.setTeacherId(AppState.teacherInfo.teacherId);
			parentRequest.setXxCode(activity.xxCode);
			parentRequest.setParentMobile(activity.parentMobile);
			parentRequest.setStudentId(activity.studentId);
			parentRequest.setCurPage(activity.nextPage());
			ApiClient.getInstance();
			response = ApiClient.execute2(parentRequest);
		}

		return response;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final void onPostExecute(Object result) {

		BaseResponse response = (BaseResponse) result;
		super.onPostExecute(response);

		// A null result, which includes the case of roles other than 0 and 1, shows the failure
		// toast and removes the footer so no further load is offered.
		if (response == null) {
			activity.showToastById(R.string.xxt_get_message_fail);
			activity.showNoMore();
			if (activity.leaveMsgList.getFooterViewsCount() > 0)
				activity.leaveMsgList.removeFooterView(activity.footView);
		} else if (response instanceof TimeoutResponse) {
			activity.showToastById(R.string.xxt_get_message_timeout);
			activity.showNoMore();
			if (activity.leaveMsgList.getFooterViewsCount() > 0)
				activity.leaveMsgList.removeFooterView(activity.footView);
		}

		else {

			if (AppState.loginRole == 1) {
				// The cast relies on the response type matching the request type built for the
				// same role in doInBackground.
				PostDetailResponse2 teacherWordResponse = (PostDetailResponse2) response;
				// "00" means success. Other codes show retMsg and keep the footer.
				if ("00".equals(teacherWordResponse.retCode)) {
					List parentWords = teacherWordResponse.postDetails;

					// A missing or empty page means the list has ended.
					if (parentWords == null || parentWords.isEmpty()) {

						activity.showNoMore();
						if (activity.leaveMsgList.getFooterViewsCount() > 0)
							activity.leaveMsgList.removeFooterView(activity.footView);
					} else {

						activity.messages.addAll(parentWords);
						activity.listAdapter.notifyDataSetChanged();

						// A page of under 10 rows is treated as the last one. For example, 7 rows
						// end paging, while exactly 10 keep the footer for another load.
						if (parentWords.size() < 10) {
							activity.showNoMore();
							if (activity.leaveMsgList.getFooterViewsCount() > 0)
								activity.leaveMsgList
										.removeFooterView(activity.footView);
						}
					}

				} else {
					// On an error code the footer stays, so a later scroll can retry.
					activity.showToast(teacherWordResponse.retMsg);
				}

			} else if (AppState.loginRole == 0) {
				// Role 0 expects a PostDetailResponse, whose detailList holds the rows and whose
				// count holds the reported total.
				PostDetailResponse postDetailReseponse = (PostDetailResponse) response;
				if ("00".equals(postDetailReseponse.retCode)) {

					List words = postDetailReseponse.detailList;

					if (words == null || words.isEmpty()) {

						activity.showNoMore();
						if (activity.leaveMsgList.getFooterViewsCount() > 0)
							activity.leaveMsgList.removeFooterView(activity.footView);
					} else {
						activity.messages.addAll(words);
						activity.listAdapter.notifyDataSetChanged();

						// Checks the reported count. No-more shows when total is under 10, and the
						// footer goes only if this page is also under 10, e.g. total 7 with 7
						// rows.
						if (postDetailReseponse.count < 10) {
							activity.showNoMore();
							if (words.size() < 10)
								activity.leaveMsgList
										.removeFooterView(activity.footView);
						}
					}
				} else {
					activity.showToast(postDetailReseponse.retMsg);
				}
			}
		}

		activity.loading = false;
	}
}
