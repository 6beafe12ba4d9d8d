/*
 * Requests the list of activities with date state "1" and shows it page by page, using the same
 * flow as the date-state "0" screen. onCreate builds the adapter, footer and page-1 request once,
 * calls the inherited loadData, and attaches the item and scroll listeners. onDataLoaded toasts on
 * a null or timed-out response and fills the adapter on retCode "00". Scrolling to the end starts
 * a LoadMoreTask while hasMore is true. The static hideLoadMore clears that flag for a given
 * activity.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.neusoft.education.R;
import com.neusoft.education.adapter.colorful.ActivityPassedAdapter;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.activity.ActivityHistoryResponse;
import com.neusoft.education.activity.HistoryActivityListRequest;
import com.neusoft.education.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

public class ColorMoreGroupTwoActivity extends BaseActivity implements
		AbsListView.OnScrollListener {
	ActivityPassedAdapter adapter;
	private ActivityHistoryResponse responseModel;
	Resources resources;
	HistoryActivityListRequest request;
	List items;
	ListView listView;
	LinearLayout footerView;
	int pageIndex;
	int pageSize = 10;
	private LoadMoreTask loadTask;
	boolean hasMore = true;

	@Override
	final protected void onCreate(final android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance();
		AppManager.addActivity(ColorMoreGroupTwoActivity.this);
		setContentView(R.layout.colorful_more_passed_list);
		// items starts as an empty list; a successful response later replaces it with the
		// response's own activityList.
		items = new ArrayList();
		resources = this.getResources();
		pageIndex = 1;
		adapter = new ActivityPassedAdapter(this);
		listView = (ListView) this.findViewById(R.id.recentMoreListView);
		request = new HistoryActivityListRequest();
		responseModel = new ActivityHistoryResponse();
		footerView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.footview, null);
		if (listView.getFooterViewsCount() != 1) {
			listView.addFooterView(footerView);
		}
		request = new HistoryActivityListRequest();
		// dateStates "1" is what sets this list apart from the sibling screen, which sends "0";
		// page 1 with 10 rows goes out as strings.
		request.setDateStates("1");
		request.setCurPage(String.valueOf(pageIndex));
		request.setPageCount(String.valueOf(pageSize));
		this.loadData(request,
				resources.getString(R.string.color_passed_get_list));
		listView.setOnItemClickListener(new MoreGroupTwoItemClickListener(this));
		listView.setOnScrollListener(this);
	};

	// 不再加载更多
	static void hideLoadMore(ColorMoreGroupTwoActivity activity) {
		activity.hasMore = false;
	}

	void showToast(String m) {
		Toast.makeText(this, m, Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onDataLoaded(BaseResponse response) {
		super.onDataLoaded(response);
		if (response == null) {
			showToast(resources
					.getString(R.string.color_passed_get_list_fail));
		} else if (response instanceof TimeoutResponse) {
			showToast(resources
					.getString(R.string.color_passed_get_list_timeout));
		} else if (responseModel instanceof ActivityHistoryResponse) {
			ActivityHistoryResponse result = (ActivityHistoryResponse) response;
			if ("00".equals(result.retCode)) {
				items = result.activityList;
				if (!"".equals(items) && items != null) {
					adapter.setItems(items);
					listView.setAdapter(adapter);
				}
				items = result.activityList;
			} else {
				// Any other return code shows the server's retMsg, and the list keeps its earlier
				// rows.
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
			// Clearing hasMore before execute keeps later scroll callbacks from starting another
			// LoadMoreTask while one is running.
			if (hasMore == true) {
				hasMore = false;
				loadTask = new LoadMoreTask(this);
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
