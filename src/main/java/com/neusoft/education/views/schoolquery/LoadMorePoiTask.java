/*
 * Fetches the next page of schools around the current fix, using the keyword typed in the search
 * box, and appends it to the shown list. doInBackground builds and sends the request off the UI
 * thread. onPostExecute runs on the UI thread: it merges the page, refreshes the adapter and drops
 * the footer once a short or empty page shows there is nothing more. Failures go to the screen's
 * handler as 1001.
 */
package com.neusoft.education.views.schoolquery;

import android.os.AsyncTask;

import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.network.school.SchoolListResult;
import com.neusoft.education.network.school.SchoolPoiRequest;

final class LoadMorePoiTask extends AsyncTask<Object, Object, Object> {
	private MyLocation location;
	
	LoadMorePoiTask(MyLocation location) {
		this.location = location;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		// loadingMore is set by onScroll before the task starts and cleared in onPostExecute; with no
		// fix, null is returned and reported as 1001.
		if (AppState.currentLocation == null) {
			return null;
		}

		SchoolPoiRequest request = new SchoolPoiRequest();
		// E6 values are micro-degrees, so 39916800 / 1e6 gives "39.9168".
		request.setLatitude(String.valueOf(AppState.currentLocation.getLatitudeE6() / 1e6));
		request.setLongitude(String.valueOf(AppState.currentLocation.getLongitudeE6() / 1e6));
		request.setKeyword(location.searchView.getText().toString().trim());
		request.setRange("10000");
		request.setType("0");
		// pageIndex is advanced before the call. With pageIndex 1 this asks for page 2, and the
		// count stays advanced even when the call fails.
		request.setCurPage(String.valueOf(++location.pageIndex));
		request.setPageCount("10");
		
		return ApiClient.getInstance().execute2(request);
	}
	
	@Override
	protected final void onPostExecute(Object resultObject) {
		BaseResponse resp = (BaseResponse) resultObject;
		
		super.onPostExecute(resp);

		if (resp == null) {
			location.uiHandler.sendEmptyMessage(1001);
		} else if (resp instanceof TimeoutResponse) {
			location.uiHandler.sendEmptyMessage(1001);
		} else {
			SchoolListResult result = (SchoolListResult) resp;
			if ("00".equals(result.retCode)) {
				if (result.schools != null && result.schools.size() > 0) {
					location.appendSchools(result.schools);
					if (location.poiItems != null && location.poiItems.size() > 0) {
						location.poiAdapter.notifyDataSetChanged();
						// This 10 must stay equal to the page count set in doInBackground, or
						// paging stops too early or never stops.
						if (result.schools.size() < 10) {
							// 最后一页可能没有10条
							location.stopSearching();
							if (location.poiListView.getFooterViewsCount() > 0) {
								location.poiListView.removeFooterView(location.footView);
							}
						}
					}
				} else {
					location.stopSearching();
					if (location.poiListView.getFooterViewsCount() > 0) {
						location.poiListView.removeFooterView(location.footView);
					}
				}
			} else if ("01".equals(result.retCode)) {
				location.uiHandler.sendEmptyMessage(1001);
			}
		}
			
		// Runs on every path, including null, timeout and unknown return codes, so a later scroll
		// can start another load.
		location.loadingMore = false;
	}
}
