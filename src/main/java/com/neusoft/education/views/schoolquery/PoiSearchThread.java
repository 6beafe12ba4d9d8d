/*
 * Background search for schools near the stored location fix: builds a SchoolPoiRequest for the
 * next page of the typed keyword, runs it through ApiClient, and writes the outcome into
 * MyLocation's poiItems, selectedItem and viewState. Each outcome is reported to uiHandler as a
 * message code (1001 network error, 10 or 15 single result, 12 result list, 14 none, 16 or 17
 * footer), and SearchMessageHandler makes the matching view changes.
 */
package com.neusoft.education.views.schoolquery;

import com.sydedex.mapapi.core.PoiItem;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.network.school.SchoolListResult;
import com.neusoft.education.network.school.SchoolPoiRequest;

/**
 * 搜索地图信息线程类
 * 
 */
final class PoiSearchThread extends Thread {
	private MyLocation location;

	PoiSearchThread(MyLocation location) {
		this.location = location;
	}

	@Override
	public void run() {
		// Without a location fix nothing is requested and the dialog is not dismissed.
		if (AppState.currentLocation != null) {
			SchoolPoiRequest poiRequest = new SchoolPoiRequest();
			// GeoPoint holds microdegrees, so dividing by 1E6 restores degrees: 39912345 becomes
			// "39.912345".
			poiRequest.setLatitude(String
					.valueOf(AppState.currentLocation.getLatitudeE6() / 1E6));
			poiRequest.setLongitude(String
					.valueOf(AppState.currentLocation.getLongitudeE6() / 1E6));
			poiRequest.setKeyword(location.searchView.getText().toString()
					.trim());
			// Fixed values are sent as strings: range 10000, type 0, and a page size of 10, the
			// size tested against below.
			poiRequest.setRange("10000");
			poiRequest.setType("0");
			// pageIndex is incremented before use, so it holds the page last requested; from 0 the
			// first call asks for page 1.
			location.pageIndex += 1;
			poiRequest.setCurPage(String.valueOf(location.pageIndex));
			poiRequest.setPageCount("10");
			BaseResponse response = ApiClient.getInstance().execute2(
					poiRequest);

			// A null response and a TimeoutResponse are both reported as message 1001.
			if (response == null) {
				// 检查网络
				location.uiHandler.sendEmptyMessage(1001);
			} else if (response instanceof TimeoutResponse) {
				// 检查网络
				location.uiHandler.sendEmptyMessage(1001);
			} else {
				// Any other response is cast to SchoolListResult; another type would throw
				// ClassCastException here.
				SchoolListResult result = (SchoolListResult) response;
				if ("00".equals(result.retCode)) {
					// poiItems is emptied only on retCode 00, before appendSchools receives this
					// page; on other codes the old items stay.
					location.poiItems.clear();
					if (result.schools != null && result.schools.size() > 0) {
						location.appendSchools(result.schools);
						// With exactly one school it becomes selectedItem right away; from
						// viewState 0 the view is switched first via message 15, which then sends
						// 10, otherwise message 10 alone redraws the marker.
						if (result.schools.size() == 1) {
							if (location.viewState == 0) {
								location.selectedItem = (PoiItem) location.poiItems
										.get(location.poiItems.size() - 1);
								location.viewState = 1;
								location.uiHandler.sendEmptyMessage(15);
							} else {
								location.selectedItem = (PoiItem) location.poiItems
										.get(location.poiItems.size() - 1);
								location.uiHandler.sendEmptyMessage(10);
							}
						} else {
							location.uiHandler.sendEmptyMessage(12);
						}
					} else {
						location.uiHandler.sendEmptyMessage(14);
					}
					// Fewer results than the page size of 10 means there is no further page, so
					// the footer is removed (on the UI thread, message 17).
					if (result.schools == null || result.schools.size() < 10) {
						location.stopSearching();
						location.uiHandler.sendEmptyMessage(17);
					} else {
						// 显示加载更多按钮
						location.uiHandler.sendEmptyMessage(16);
					}
				} else if ("01".equals(result.retCode)) {
					// 检查网络
					location.uiHandler.sendEmptyMessage(1001);
				}
			}
			// Reached for every response once a fix existed, including retCode values other than
			// 00 and 01, which send no message.
			location.dismissProgressDialog();
		}
	}
}
