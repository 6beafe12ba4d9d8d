/*
 * Main screen for one group's activity: a banner image, action buttons, a search box with a popup
 * for choosing the search type, and a paged list of reports with a footer row. Each onResume
 * rebuilds the views, popup, adapter, list data and progress dialog, then shows the dialog. If
 * AppState.groupOneActivityId is null or empty, it starts InfoRequestThread. Otherwise it takes
 * that id and calls loadData, which starts DetailRequestThread. Further pages come from
 * ColorGroupOneLoadTask when scrolling reaches the last row while hasMore is true and loading is
 * false. onStop and onDestroy cancel the current task and dismiss the dialog.
 */
package com.neusoft.education.views.colorfulactivities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.github.droidfu.widgets.WebImageView;
import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.activity.ActionDetailRequest;
import com.neusoft.education.activity.ActivityDetailResult;
import com.neusoft.education.activity.AuthorityCheckRequest;
import com.neusoft.education.activity.ReportListRequest;
import com.neusoft.education.activity.NewsListResponse;
import com.neusoft.education.activity.UserAuditResult;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.adapter.colorful.ReportAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({
		"rawtypes" })
public class ColorGroupOneActivity extends Activity implements AbsListView.OnScrollListener {
	private Button searchButton;
	private ImageView joinButton;
	private ImageView reportButton;
	private ImageView myReportButton;
	private ImageView detailButton;
	WebImageView webImage;
	ReportAdapter listAdapter;
	List dataList;
	ListView listView;
	LinearLayout footView;
	PopupWindow searchTypePopup;
	String photoUrl;
	ActionDetailRequest detailRequest;
	ActivityDetailResult detailResponse;
	ReportListRequest reportListRequest;
	NewsListResponse reportListResult;
	private LinearLayout chooseLayout;
	private TextView chooseNameText;
	private TextView chooseTitleText;
	private TextView chooseContentText;
	TextView chooseText;
	EditText searchEdit;
	// Reset to 1 on every resume. The page size used with it is pageSize, 10.
	int pageIndex;
	String activityId;
	String advertise;
	AuthorityCheckRequest authorityRequest;
	UserAuditResult auditResult;
	NewsListResponse newsListResponse;
	int pageSize = 10;
	ColorGroupOneLoadTask loadTask;
	// loadData sets this to true and disableLoadMore sets it to false. onScroll starts a new page
	// only while it is true and loading is false.
	boolean hasMore;
	boolean loading;
	private ProgressDialog progressDialog;
	BaseResponse lastResult;

	// A static helper that takes the activity explicitly, so listener and thread classes can call
	// it with their stored activity reference.
	static void showToast(ColorGroupOneActivity activity, String toastString) {
		Toast.makeText(activity, toastString, Toast.LENGTH_LONG).show();
	}

	final void dismissSearchTypePopup() {
		if (searchTypePopup != null && searchTypePopup.isShowing()) {
			searchTypePopup.dismiss();
		}
	}

	static void disableLoadMore(ColorGroupOneActivity activity) {
		activity.hasMore = false;
	}

	public final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	// hasMore is reset before the request thread starts, so a fresh load allows scrolling to fetch
	// more pages again.
	public final void loadData() {
		hasMore = true;
		DetailRequestThread requestThread = new DetailRequestThread(this);
		requestThread.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance();
		AppManager.addActivity(this);
		setContentView(R.layout.colorful_main_report);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels whichever load task is current, interrupting it if running, and then closes the
		// dialog so it does not outlive the window.
		loadTask.cancel(true);
		dismissProgress();
	}

	@Override
	protected void onResume() {
		super.onResume();
		searchButton = (Button) findViewById(R.id.searchBT);
		// 新建popupwindow弹出层
		chooseLayout = (LinearLayout) findViewById(R.id.colorful_choose_LY);
		// The popup is rebuilt on every resume. onStop dismisses the old one before this happens.
		searchTypePopup = new PopupWindow(((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.colorful_main_report_sex_select, null), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		searchTypePopup.setOutsideTouchable(true);
		searchTypePopup.setFocusable(false);
		chooseNameText = ((TextView) searchTypePopup.getContentView().findViewById(R.id.color_choose_name));
		chooseTitleText = ((TextView) searchTypePopup.getContentView().findViewById(R.id.color_choose_title));
		chooseContentText = ((TextView) searchTypePopup.getContentView().findViewById(R.id.color_choose_content));
		chooseText = ((TextView) findViewById(R.id.colorful_choose));
		searchEdit = ((EditText) findViewById(R.id.colorful_input));
		// A new dialog is created and shown on each resume. dismissProgress hides it later, and
		// onStop and onDestroy do too.
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.please_waiting));

		progressDialog.show();
		pageIndex = 1;
		// This task is not executed here. It still gives onStop and onDestroy a task to cancel
		// before the first scroll-triggered load.
		loadTask = new ColorGroupOneLoadTask(this);
		joinButton = (ImageView) findViewById(R.id.colorful_join);
		reportButton = (ImageView) findViewById(R.id.colorful_report);
		myReportButton = (ImageView) findViewById(R.id.colorful_my_report);
		detailButton = (ImageView) findViewById(R.id.colorful_detail);
		listView = (ListView) findViewById(R.id.colorfulListView);
		listAdapter = new ReportAdapter(this);
		webImage = (WebImageView) findViewById(R.id.webimage);
		dataList = new ArrayList();
		footView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.footview, null);

		// The footer is added only when the list has none, so repeated resumes on the same
		// ListView do not stack footers.
		if (listView.getFooterViewsCount() <= 0) {
			if (listView.getFooterViewsCount() == 0) {
				listView.addFooterView(footView);
			}
		}

		// 添加事件监听
		myReportButton.setOnClickListener(new MyReportClickListener(this));
		joinButton.setOnClickListener(new ThreadStartClickListenerAlt(this));
		reportButton.setOnClickListener(new ThreadStartClickListener(this));
		detailButton.setOnClickListener(new DetailClickListenerAlt(this));
		webImage.setOnClickListener(new DetailClickListener(this));
		listView.setOnItemClickListener(new ReportItemClickListener(this));
		listView.setOnScrollListener(this);
		chooseLayout.setOnClickListener(new PopupShowClickListener(this));
		chooseNameText.setOnClickListener(new ChooseNameClickListener(this));
		chooseTitleText.setOnClickListener(new ChooseTitleClickListener(this));
		chooseContentText.setOnClickListener(new ResetContentClickListener(this));
		searchEdit.setOnClickListener(new RefreshClickListener(this));
		searchButton.setOnClickListener(new SearchClickListener(this));

		// A null or empty cached id first goes through InfoRequestThread. Otherwise the cached id
		// is reused and the list load starts directly.
		if ("".equals(AppState.groupOneActivityId) || AppState.groupOneActivityId == null) {
			InfoRequestThread infoThread = new InfoRequestThread(this);
			infoThread.start();
		} else {
			activityId = AppState.groupOneActivityId;
			loadData();
		}
	}

	// Created with the instance, holding a reference to this activity, for use by the request
	// threads and listeners.
	Handler handler = new GroupOneHandler(this);

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Any scroll movement closes the search-type popup.
		dismissSearchTypePopup();
		// This fires when the last visible row is the last row, and totalItemCount includes the
		// footer. For example, first 5 + visible 6 = total 11 (10 reports + footer) starts the
		// next page. An empty list (total 0) never triggers a load.
		if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0 && hasMore && !loading) {
			loadTask = new ColorGroupOneLoadTask(this);
			// A fresh task is created for each page, because an AsyncTask instance can be executed
			// only once.
			loadTask.execute();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stopping cancels work and closes the dialog and popup, because the next onResume
		// rebuilds all of them.
		loadTask.cancel(true);
		dismissProgress();
		dismissSearchTypePopup();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The activity gets only touches that no view consumed, so a touch-down on blank space
		// closes the popup.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dismissSearchTypePopup();
		}
		return super.onTouchEvent(event);
	}
}
