/*
 * Requests the list of activities with date state "0" and shows it page by page. onCreate does all
 * setup once: the adapter, the footer, a HistoryActivityListRequest for page 1 with 10 rows, the
 * inherited loadData call, and the item and scroll listeners. onDataLoaded shows a toast for a
 * null or timed-out response. For an ActivityHistoryResponse with retCode "00", it hands the
 * response's activityList to the adapter. Scrolling to the end starts a ColorMoreGroupOneLoadTask
 * while hasMore is true; this class does not override onResume, so none of this setup is repeated
 * on resume.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.neusoft.education.R;
import com.neusoft.education.adapter.colorful.ActivityRecentAdapter;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.activity.ActivityHistoryResponse;
import com.neusoft.education.activity.HistoryActivityListRequest;
import com.neusoft.education.utils.AppManager;

import java.util.List;

public class ColorMoreGroupOneActivity extends BaseActivity implements
		AbsListView.OnScrollListener {
	ActivityRecentAdapter adapter;
	ActivityHistoryResponse responseModel;
	Resources resources;
	HistoryActivityListRequest request;
	List items;
	ListView listView;
	/**
	 * pageIndex is package-visible and starts at 1 in onCreate, so the load task in this package
	 * can read and advance it.
	 */
	int pageIndex;
	int pageSize = 10;
	private ColorMoreGroupOneLoadTask loadTask;
	LinearLayout footerView;
	boolean hasMore = true;

	@Override
	final protected void onCreate(final android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance();
		AppManager.addActivity(ColorMoreGroupOneActivity.this);
		setContentView(R.layout.colorful_more_recent_list);
		resources = this.getResources();
		pageIndex = 1;
		adapter = new ActivityRecentAdapter(this);
		listView = (ListView) this.findViewById(R.id.recentMoreListView);
		request = new HistoryActivityListRequest();
		responseModel = new ActivityHistoryResponse();
		footerView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.footview, null);
		if (listView.getFooterViewsCount() != 1) {
			listView.addFooterView(footerView);
		}
		// Page 1 asks for pageSize rows, sent as the strings "1" and "10"; dateStates "0" is the
		// only field that differs from the sibling screen, which sends "1".
		request = new HistoryActivityListRequest();
		request.setDateStates("0");
		request.setCurPage(String.valueOf(pageIndex));
		request.setPageCount(String.valueOf(pageSize));
		this.loadData(request,
				resources.getString(R.string.color_recent_get_list));
		listView.setOnItemClickListener(new ColorMoreGroupItemClickListener(
				this));
		listView.setOnScrollListener(this);
	};

	// 不再加载更多
	final void finishLoading() {
		hasMore = false;
	}

	void showToast(String m) {
		Toast.makeText(ColorMoreGroupOneActivity.this, m, Toast.LENGTH_LONG)
				.show();
	}

	/**
	 * A response of any other type is ignored without a toast. On success the adapter gets the
	 * response's own list object, and setAdapter rebinds the list view each time.
	 */
	public final void onDataLoaded(BaseResponse response) {
		super.onDataLoaded(response);
		if (response == null) {
			showToast(resources
					.getString(R.string.color_recent_get_list_fail));
		} else if (response instanceof TimeoutResponse) {
			showToast(resources
					.getString(R.string.color_recent_get_list_timeout));
		} else if (response instanceof ActivityHistoryResponse) {
			ActivityHistoryResponse result = (ActivityHistoryResponse) response;
			if ("00".equals(result.retCode)) {
				items = result.activityList;

				if (!"".equals(items) && items != null) {
					adapter.setItems(items);
					listView.setAdapter(adapter);
				}
			} else {
				// A non-"00" code shows the response's retMsg and leaves the current list on
				// screen.
				showToast(result.retMsg);
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// load the next page once the last row becomes visible
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& totalItemCount != 0) {
			// Clearing the flag before execute means scroll callbacks that arrive during the load
			// start no second task. With 10 rows plus the footer, the check passes at first 5 with
			// 6 visible.
			if (hasMore == true) {
				hasMore = false;
				loadTask = new ColorMoreGroupOneLoadTask(this);
				loadTask.execute();
			}
		}

	}

	/**
	 * Required by OnScrollListener; the scroll state is not used.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
