/*
 * Shows one reporter's profile above a paged list of that reporter's news items. onCreate reads
 * the activity id and mobile number from the launching intent's extras. Each onResume rebinds
 * views and listeners, builds an ActivityNewsListRequest for page 1 and passes it to the inherited
 * loadData. onDataLoaded handles three cases: a null response, a TimeoutResponse, or a
 * UserProfileResult that fills the profile text, photo and list. Reaching the bottom of the list
 * starts a ColorLittleReporterDetailTask, guarded by hasMore, and analytics pause and resume calls
 * bracket the visible period.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.droidfu.widgets.WebImageView;
import com.neusoft.education.R;
import com.neusoft.education.adapter.colorful.ReporterDetailAdapter;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.activity.ActivityNewsListRequest;
import com.neusoft.education.activity.UserProfileResult;
import com.neusoft.education.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

public class ColorLittleReporterActivity extends BaseActivity implements
		AbsListView.OnScrollListener {
	Resources resources;
	String reporterAge, reporterNum, reporterPhotoUrl;
	ReporterDetailAdapter adapter;
	ActivityNewsListRequest request;
	private UserProfileResult detail;
	private ImageView returnButton;
	private ImageView mainButton;
	TextView nameView, schoolView, ageView, numView;
	TextView contentView;
	String reporterName, reporterSchool, reporterContent;
	String mobile;
	ListView listView;
	List items;
	LinearLayout footerView;
	WebImageView photoView;
	ImageView declarationButton;
	private ColorLittleReporterDetailTask loadTask;
	public String activityId;
	int declarationClicks = 1;
	int pageIndex = 1;
	int pageSize = 10;
	boolean hasMore = true;
	private RelativeLayout declarationLayout;

	@Override
	final protected void onCreate(final android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance();
		AppManager.addActivity(ColorLittleReporterActivity.this);
		setContentView(R.layout.colorful_reporter_detail);
		Bundle bundle = this.getIntent().getExtras();
		// getExtras returns null when the intent carries no extras, so this screen must be started
		// with a bundle; a missing p_activityid or p_mobile key just gives null.
		activityId = bundle.getString("p_activityid");
		mobile = bundle.getString("p_mobile");
	}

	@Override
	public void onPause() {
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onResume(this);
		resources = this.getResources();
		// Paging restarts from page 1 on every resume, and hasMore is re-armed so that scrolling
		// can load again.
		pageIndex = 1;
		hasMore = true;
		declarationLayout = (RelativeLayout) findViewById(R.id.downDeclarationRL);
		items = new ArrayList();
		nameView = (TextView) this.findViewById(R.id.reporterName);
		schoolView = (TextView) this.findViewById(R.id.reporterSchool);
		ageView = (TextView) this.findViewById(R.id.reporterAge);
		numView = (TextView) this.findViewById(R.id.reporterNum);
		contentView = (TextView) this.findViewById(R.id.reporterContent);
		listView = (ListView) this.findViewById(R.id.littleReporter);
		adapter = new ReporterDetailAdapter(this);
		returnButton = (ImageView) this.findViewById(R.id.colorful_return);
		mainButton = (ImageView) this.findViewById(R.id.colorful_main);
		declarationButton = (ImageView) this
				.findViewById(R.id.downDeclaration);
		photoView = (WebImageView) findViewById(R.id.webimage);
		footerView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.footview, null);
		// The count check prevents a second footer; onStop removes it, so each resume can add its
		// newly inflated footer.
		if (listView.getFooterViewsCount() != 1) {
			listView.addFooterView(footerView);
		}
		returnButton.setOnClickListener(new FinishClickListener(this));
		listView.setOnItemClickListener(new ReporterItemClickListener(this));
		mainButton.setOnClickListener(new BackToHomeClickListener(this));
		declarationLayout
				.setOnClickListener(new ExpandClickListenerAlt(this));
		declarationButton
				.setOnClickListener(new ExpandClickListener(this));
		listView.setOnScrollListener(this);
		// A new request object is built on each resume; the page number and size travel as
		// strings, here "1" and "10".
		request = new ActivityNewsListRequest();
		request.userMobile = mobile;
		request.activityId = activityId;
		request.curPage = String.valueOf(pageIndex);
		request.pageCount = String.valueOf(pageSize);
		this.loadData(request,
				resources.getString(R.string.color_littlereport_get_list));
	};

	// 不再加载更多
	final void finishLoading() {
		hasMore = false;
	}

	void showToast(String m) {
		Toast.makeText(this, m, Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onDataLoaded(BaseResponse response) {
		super.onDataLoaded(response);
		if (response == null) {
			this.showToast(resources
					.getString(R.string.color_littlereport_get_detail_fail));
		} else if (response instanceof TimeoutResponse) {
			this.showToast(resources
					.getString(R.string.color_littlereport_get_detail_timeout));
		} else {
			detail = (UserProfileResult) response;
			// Only retCode "00" counts as success; any other code shows the response's retMsg and
			// leaves the profile views and the list as they were.
			if ("00".equals(detail.retCode)) {
				reporterName = detail.userName;
				reporterSchool = detail.userSchool;
				reporterAge = detail.userAge;
				reporterNum = detail.userNewsCount;
				reporterPhotoUrl = detail.userPhoto;
				reporterContent = detail.userDeclaration;
				nameView.setText(reporterName);
				schoolView.setText(reporterSchool);
				ageView.setText(reporterAge);
				numView.setText(reporterNum);
				contentView.setText(reporterContent);
				photoView.setImageUrl(reporterPhotoUrl);
				// The photo URL is set first, and loadImage is then called to fetch and show it.
				photoView.loadImage();
				// items is emptied before refilling, so a successful response replaces the rows
				// rather than appending to them; the adapter is set and attached only when
				// newsList is non-null.
				items.clear();
				if (!"".equals(detail.newsList) && detail.newsList != null) {
					items.addAll(detail.newsList);
					adapter.setItems(items);
					listView.setAdapter(adapter);
				}
			} else {
				showToast(detail.retMsg);
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Removing the footer here lets the next onResume add its new footer through the count
		// check.
		if (listView.getFooterViewsCount() == 1) {
			listView.removeFooterView(footerView);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// load the next page once the last row becomes visible
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& totalItemCount != 0) {
			// Clearing hasMore before the task runs stops later scroll callbacks from starting a
			// second task. With 10 rows plus the footer, totalItemCount is 11, so the check passes
			// at first 7 with 4 visible.
			if (hasMore == true) {
				hasMore = false;
				loadTask = new ColorLittleReporterDetailTask(this);
				loadTask.execute();
			}
		}

	}
}
