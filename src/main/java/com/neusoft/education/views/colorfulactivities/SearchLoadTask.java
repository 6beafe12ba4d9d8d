/*
 * Loads one page of filtered news for ColorSearchActivity. doInBackground advances pageIndex and
 * sends the filter type, search text and page size. onPostExecute then runs on the main thread and
 * either appends the results or rolls the page back. The loading flag is set at the start and
 * cleared at the end of every outcome, bracketing the whole load.
 */
package com.neusoft.education.views.colorfulactivities;

import android.os.AsyncTask;

import com.neusoft.education.R;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.activity.FilteredNewsRequest;
import com.neusoft.education.activity.MyNewsResult;

final class SearchLoadTask extends AsyncTask {
	private ColorSearchActivity activity;

	SearchLoadTask(ColorSearchActivity colorSearch) {
		this.activity = colorSearch;
	}

	protected final Object doInBackground(Object[] params) {
		activity.loading = true;
		// Incremented before use, so a pageIndex of 0 requests page 1. A failed or timed-out load
		// steps it back so the same page is requested again.
		activity.pageIndex++;
		FilteredNewsRequest reqeust = new FilteredNewsRequest();
		reqeust.setFilterType(activity.selectType);
		reqeust.setSearchContent(activity.inputContent);
		reqeust.setCurPage(String.valueOf(activity.pageIndex));
		reqeust.setPageCount(String.valueOf(activity.pageSize));
		return ApiClient.getInstance().execute2(reqeust);
	}

	protected final void onPostExecute(Object result) {
		BaseResponse response = (BaseResponse) result;
		super.onPostExecute(response);
		if (response == null) {
			activity.pageIndex--;
			activity.showToast(
					activity.getResources()
							.getString(R.string.color_groupone_get_list_fail));
		} else if (response instanceof TimeoutResponse) {
			activity.pageIndex--;
			activity
					.showToast(
							activity.getResources()
									.getString(
											R.string.color_groupone_get_list_timeout));
		} else {
			// Any non-null response that is not a timeout is taken to be a MyNewsResult.
			MyNewsResult requestResult = (MyNewsResult) response;

			if (requestResult.newsList != null
					&& requestResult.newsList.size() > 0) {

				activity.resultList.addAll(requestResult.newsList);
				activity.resultAdapter.notifyDataSetChanged();

				// A short page is the last one. With pageSize 10, a page of 4 hides load-more and
				// drops the footer, while exactly 10 keeps it for the next request.
				if (requestResult.newsList.size() < activity.pageSize) {
					ColorSearchActivity.hideLoadMore(activity);
					if (activity.listView.getFooterViewsCount() > 0) {
						activity.listView.removeFooterView(activity.footerView);
					}
				}
			} else {
				// An empty or null list also ends paging, and the footer is removed only when
				// exactly one is attached.
				ColorSearchActivity.hideLoadMore(activity);
				if (activity.listView != null
						&& activity.listView.getFooterViewsCount() == 1) {
					activity.listView.removeFooterView(activity.footerView);
				}
			}
		}
		activity.loading = false;
	}
}
