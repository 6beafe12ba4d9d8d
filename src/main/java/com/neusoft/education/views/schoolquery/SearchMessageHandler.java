/*
 * Carries out the UI side of a MyLocation school search, switching on msg.what: 1000 and 10 redraw
 * the PoiItemOverlay markers, 12 rebuilds the result list, 15 flips to the viewState 1 page, 16
 * and 17 show or drop the load-more footer, and 1001, 13 and 14 show toasts. PoiSearchThread posts
 * most of these codes after writing poiItems, selectedItem and viewState, so the branches here
 * read fields set on that thread.
 */
package com.neusoft.education.views.schoolquery;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.sydedex.mapapi.core.SydeDexException;
import com.sydedex.mapapi.core.PoiItem;
import com.neusoft.education.R;
import com.neusoft.education.schoolquery.SchoolQueryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索地图信息线程处理类
 * 
 */
final class SearchMessageHandler extends Handler {
	private MyLocation location;

	SearchMessageHandler(MyLocation location) {
		this.location = location;
	}

	@Override
	public void handleMessage(Message msg) {
		// Runs only while the activity is not finishing and back was not pressed; markers come
		// from the first page of pagedResult.
		if (msg.what == 1000) {
			try {
				if (!location.isFinishing() && !location.backPressed) {
					List<PoiItem> poiItems = location.pagedResult.getPage(1);
					if (poiItems == null || poiItems.size() <= 0) {
						Toast.makeText(
								location.getApplicationContext(),
								location.getResources().getString(
										R.string.school_query_noData),
								Toast.LENGTH_SHORT).show();
						return;

					} else {
						// The previous overlay is removed first so markers from earlier results
						// are not left on the map.
						if (location.poiOverlay != null) {
							location.poiOverlay.removeFromMap();
						}
						Drawable markerDrawable = location.getResources()
								.getDrawable(R.drawable.map_poi_icon);
						// Checked again before the new overlay is built and added.
						if (!location.isFinishing() && !location.backPressed) {
							location.poiOverlay = new PoiItemOverlay(
									location, markerDrawable, poiItems);
							location.poiOverlay.addToMap(location.mapView);
							// Index 0 opens the popup for the first item of the list the overlay
							// was built with.
							location.poiOverlay.showPopupWindow(0);
							location.mapView.invalidate();
						}
					}
				}
			} catch (SydeDexException e) {
				// A SydeDexException from paging or overlay calls shows the same check-network
				// toast as message 1001.
				Toast.makeText(location.getApplicationContext(),
						location.getResources().getString(R.string.check_intent),
						Toast.LENGTH_SHORT).show();
				return;
			}
		} else if (msg.what == 1001) {
			Toast.makeText(location.getApplicationContext(),
					location.getResources().getString(R.string.check_intent),
					Toast.LENGTH_SHORT).show();
		} else if (msg.what == 10) {
			// The list may hold a new single result (PoiSearchThread), so it is told of it.
			location.poiAdapter.notifyDataSetChanged();
			// If back was pressed nothing is drawn and the no-data toast shows instead.
			if (!location.backPressed) {
				// The overlay is built from a one-element list holding only selectedItem, so only
				// that marker appears.
				List<PoiItem> tempItems = new ArrayList<PoiItem>();
				tempItems.add(location.selectedItem);
				if (tempItems == null || tempItems.size() <= 0) {
					return;

				} else {
					if (location.poiOverlay != null) {
						location.poiOverlay.removeFromMap();
					}
					Drawable markerDrawable = location.getResources()
							.getDrawable(R.drawable.map_poi_icon);
					location.poiOverlay = new PoiItemOverlay(
							location, markerDrawable, tempItems);
					if (!location.isFinishing() && !location.backPressed) {
						location.poiOverlay.addToMap(location.mapView);
						location.poiOverlay.showPopupWindow(0);
						location.mapView.invalidate();
					}
				}
			} else {
				Toast.makeText(
						location.getApplicationContext(),
						location.getResources().getString(
								R.string.school_query_noData),
						Toast.LENGTH_SHORT).show();
			}
		} else if (msg.what == 12) {
			// A fresh adapter over poiItems is set on each new result list; a viewState other than
			// 0 is then switched back with the same flip and buttons as ListBackClickListener.
			location.poiAdapter = new SchoolQueryAdapter(location,
					location.poiItems);
			location.poiListView.setAdapter(location.poiAdapter);
			location.poiAdapter.notifyDataSetChanged();
			if (location.viewState != 0) {
				location.flipper.setInAnimation(location, R.anim.in);
				location.flipper.setOutAnimation(location, R.anim.out);
				location.flipper.showNext();
				location.changeMapButton.setVisibility(View.VISIBLE);
				location.backListButton.setVisibility(View.GONE);
				location.locationButton.setVisibility(View.GONE);
				location.viewState = 0;
			}
		} else if (msg.what == 13) {
			Toast.makeText(location,
					location.getResources().getString(R.string.school_query_waitData),
					Toast.LENGTH_SHORT).show();
		} else if (msg.what == 14) {
			// 加载更多数据失败时，提示已加载最后数据
			location.poiAdapter.notifyDataSetChanged();
			// removeFooterView is called only when the list has at least one footer.
			if (location.poiListView.getFooterViewsCount() > 0) {
				location.poiListView.removeFooterView(location.footView);
			}
			Toast.makeText(location,
					location.getResources().getString(R.string.school_query_noData),
					Toast.LENGTH_SHORT).show();
		} else if (msg.what == 15) {
			// Same flip and buttons as DetailClickListener; the sender has already set viewState
			// to 1, and message 10 then draws selectedItem.
			location.flipper.setInAnimation(location, R.anim.in);
			location.flipper.setOutAnimation(location, R.anim.out);
			location.flipper.showNext();
			location.changeMapButton.setVisibility(View.GONE);
			location.backListButton.setVisibility(View.VISIBLE);
			location.locationButton.setVisibility(View.VISIBLE);
			location.uiHandler.sendEmptyMessage(10);
		} else if (msg.what == 16) {
			// 显示加载更多按钮
			location.footView.setVisibility(View.VISIBLE);
		} else if (msg.what == 17 && location.poiListView.getFooterViewsCount() > 0) {
			// 最后一页，移除加载更多
			location.poiListView.removeFooterView(location.footView);
		}
	}
}
