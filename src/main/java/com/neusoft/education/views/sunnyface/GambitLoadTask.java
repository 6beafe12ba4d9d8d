/*
 * Loads one page of topics asynchronously. doInBackground builds a TopicListRequest from the
 * activity's infoFilter, hotFilter, ageFilter and page and runs it off the UI thread;
 * onPostExecute then appends the topics to items and updates the paging state. The activity's
 * loading flag is set when the request starts and cleared at the end of onPostExecute. hasMore
 * turns false once a page comes back short or empty.
 */
package com.neusoft.education.views.sunnyface;

import android.os.AsyncTask;

import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.forum.TopicListRequest;
import com.neusoft.education.forum.TopicListResponse;

/**
 * Title:GambitLoadTask.java Description:话题加载异步任务
 */

final class GambitLoadTask extends AsyncTask {

	private GambitClassificationActivity activity;

	GambitLoadTask(GambitClassificationActivity activity) {
		this.activity = activity;
	}

	protected final Object doInBackground(Object... arg0) {
		activity.loading = true;
		TopicListRequest request = new TopicListRequest();
		request.setTopicStatus(activity.infoFilter);
		request.setHotspot(activity.hotFilter);
		request.setAge(activity.ageFilter);
		request.setCurPage(String.valueOf(activity.page));
		// The page size is fixed at 10, and onPostExecute uses the same 10 as the threshold.
		request.setPageCount("10");

		ApiClient apiClient = ApiClient.getInstance();
		return apiClient.execute2(request);
	}

	protected final void onPostExecute(Object response) {
		BaseResponse result = (BaseResponse) response;
		super.onPostExecute(result);
		// Null and timeout both send code 2 to the activity's handler and leave page, items and
		// hasMore unchanged.
		if (result == null) {
			activity.handler.sendEmptyMessage(2);
		} else {
			if (result instanceof TimeoutResponse) {
				activity.handler.sendEmptyMessage(2);
			} else {
				TopicListResponse response2 = (TopicListResponse) result;
				if ("00".equals(response2.retCode)) {
					// page advances only on "00"; any other retCode changes nothing but the
					// loading flag.
					activity.page++;
					if (response2.topicList != null) {
						activity.items.addAll(response2.topicList);
						activity.adapter.notifyDataSetChanged();
						// Example: a page of 7 topics is appended, page moves on, hasMore becomes
						// false and the footer is removed; a full page of 10 keeps hasMore true.
						if (response2.topicList.size() < 10) {
							// 如果该页不足一页，则不再加载数据
							activity.hasMore = false;
							// 如果footerView已经添加，则删除之
							if (activity.listView.getFooterViewsCount() > 0) {
								activity.listView
										.removeFooterView(activity.footerView);
							}
						}
					} else {
						// 不加载数据
						activity.hasMore = false;
						// 如果footerView已经添加，则删除之
						if (activity.listView != null) {
							if (activity.listView.getFooterViewsCount() > 0) {
								activity.listView
										.removeFooterView(activity.footerView);
							}
						}
					}
				}
			}
		}
		activity.loading = false;
	}
}
