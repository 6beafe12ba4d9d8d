package com.neusoft.education.views.colorfulactivities;

import android.os.AsyncTask;

import com.neusoft.education.R;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.activity.ActivityHistoryResponse;
import com.neusoft.education.activity.HistoryActivityListRequest;

/**
 * Fetches the next page of past activities in the background and appends it to the list in
 * ColorMoreGroupTwoActivity.
 */
final class LoadMoreTask extends AsyncTask {
	private ColorMoreGroupTwoActivity activity;

	LoadMoreTask(ColorMoreGroupTwoActivity colorMoreGroupTwo) {
		this.activity = colorMoreGroupTwo;
	}

	/**
	 * Runs off the main thread. The request is kept on the activity, and the response goes to
	 * onPostExecute.
	 */
	protected final Object doInBackground(Object[] params) {
		activity.request = new HistoryActivityListRequest();
		activity.pageIndex++;
		activity.request.setDateStates("1");
		activity.request.setCurPage(String.valueOf(activity.pageIndex));
		activity.request.setPageCount(String.valueOf(activity.pageSize));
		return ApiClient.getInstance().execute2(activity.request);
	}

	/**
	 * Runs on the main thread. A null or timeout result shows a toast, leaves the footer attached
	 * and lets the next scroll ask for the same page again. Any other response type is ignored.
	 */
	protected final void onPostExecute(Object result) {
		BaseResponse reponse = (BaseResponse) result;
		super.onPostExecute(reponse);
		if (reponse == null) {
			activity.pageIndex--;
			activity.hasMore = true;
			activity.showToast(
					activity.resources
							.getString(R.string.color_passed_get_list_fail));
		} else if (reponse instanceof TimeoutResponse) {
			activity.pageIndex--;
			activity.hasMore = true;
			activity.showToast(
					activity.resources
							.getString(R.string.color_passed_get_list_timeout));
		} else if (reponse instanceof ActivityHistoryResponse) {
			ActivityHistoryResponse requestResult = (ActivityHistoryResponse) reponse;
			if (!"".equals(requestResult.activityList)
					&& requestResult.activityList != null) {
				activity.items.addAll(requestResult.activityList);
				activity.adapter.notifyDataSetChanged();

			}
			// A full page lets the next scroll load again; a shorter or empty one removes the footer.
			if (requestResult.activityList != null && requestResult.activityList.size() == activity.pageSize) {
				activity.hasMore = true;
			} else {
				ColorMoreGroupTwoActivity.hideLoadMore(activity);
				activity.listView.removeFooterView(activity.footerView);
			}
		}
	}
}
