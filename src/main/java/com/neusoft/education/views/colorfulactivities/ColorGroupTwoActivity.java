/*
 * Shows a paged list screen that is rebuilt on every resume. onResume creates the views, adapter,
 * listeners, footer and a spinner dialog, then starts loading. When AppState holds a non-empty
 * group id, loading goes through startLoading and ColorGroupTwoLoadThread2; otherwise it goes
 * through ColorGroupTwoLoadThread. Scrolling to the end of the list starts a ColorGroupTwoLoadTask
 * for the next page, guarded by the hasMore flag. onStop and onDestroy both cancel the current
 * task, close the dialog and take the footer off the list.
 */
package com.neusoft.education.views.colorfulactivities;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.droidfu.widgets.WebImageView;
import com.neusoft.education.R;
import com.neusoft.education.adapter.colorful.ThreeLoveAdapter;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.activity.ActionDetailRequest;
import com.neusoft.education.activity.ActionReportListRequest;
import com.neusoft.education.activity.ActivityDetailResult;
import com.neusoft.education.activity.MotionListResult;
import com.neusoft.education.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

public class ColorGroupTwoActivity extends BaseActivity implements AbsListView.OnScrollListener {

	ActionDetailRequest detailRequest;
	private ImageView joinButton;
	private ImageView detailButton;
	LinearLayout footerView;
	ActivityDetailResult detailResponse;
	WebImageView webImage;
	BaseResponse response;
	Resources resources;
	TextView advertiseView;
	List items;
	ListView listView;
	ColorGroupTwoLoadTask loadTask;
	ThreeLoveAdapter adapter;
	MotionListResult motionListResult;
	ActionReportListRequest reportListRequest;
	/**
	 * pageIndex, pageSize and hasMore are package-visible, so the load classes in this package can
	 * read and change them; pageIndex restarts at 1 on every resume.
	 */
	int pageIndex;
	int pageSize = 10;
	/**
	 * hasMore doubles as the paging guard: onScroll clears it before starting a task,
	 * finishLoading clears it when paging ends, and onResume sets it back to true.
	 */
	boolean hasMore = true;
	String advertise, photoUrl;
	String activityId;

	private ProgressDialog progressDialog;

	@Override
	final protected void onCreate(final android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance();
		// Hands this activity to AppManager; the getInstance result on the line above is not kept.
		AppManager.addActivity(ColorGroupTwoActivity.this);
		setContentView(R.layout.colorful_main_threelove);
	};

	@Override
	protected void onResume() {
		super.onResume();
		// All setup lives here rather than in onCreate, so every return to the screen starts from
		// page 1 with a new adapter, an empty item list and fresh listeners.
		resources = this.getResources();
		pageIndex = 1;
		hasMore = true;
		loadTask = new ColorGroupTwoLoadTask(this);
		adapter = new ThreeLoveAdapter(this);
		listView = (ListView) this.findViewById(R.id.colorfulListView);
		joinButton = (ImageView) this.findViewById(R.id.threelove_join);
		detailButton = (ImageView) this.findViewById(R.id.threelove_detail);
		webImage = (WebImageView) this.findViewById(R.id.webimage);
		items = new ArrayList();
		advertiseView = (TextView) this.findViewById(R.id.colorfulOneWord);
		footerView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.footview, null);
		// The count check keeps the footer from being added twice; onStop removes it, so the
		// footer inflated on the next resume can be added again.
		if (listView.getFooterViewsCount() != 1) {
			listView.addFooterView(footerView);
		}
		// Any dialog left over from an earlier resume is closed before the field is pointed at a
		// new one, so the old dialog is not left on screen.
		dismissProgress();
		progressDialog = new ProgressDialog(ColorGroupTwoActivity.this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog
				.setMessage(resources.getString(R.string.please_waiting));
		// The spinner stays up until dismissProgress runs; that method is public, so it can be
		// called from outside this class.
		progressDialog.show();
		joinButton.setOnClickListener(new ColorGroupTwoJoinListener(this));
		listView.setOnItemClickListener(new ListItemClickListener(this));
		listView.setOnScrollListener(this);
		detailButton.setOnClickListener(new DetailOpenClickListener(this));
		webImage.setOnClickListener(new CancelDetailClickListener(this));
		// A non-empty AppState.groupTwoActivityId becomes activityId and loading starts directly. A null or
		// empty one goes through ColorGroupTwoLoadThread instead.
		if (!"".equals(AppState.groupTwoActivityId)
				&& AppState.groupTwoActivityId != null) {
			activityId = AppState.groupTwoActivityId;
			this.startLoading();
		} else {
			Thread thread = new ColorGroupTwoLoadThread(this);
			thread.start();
		}
	};

	@Override
	protected void onStop() {
		super.onStop();
		// Cancels whichever task loadTask last referenced: either the one made in onResume or the
		// latest one started by onScroll. A task that was never executed is only marked cancelled.
		loadTask.cancel(true);
		dismissProgress();
		if (listView.getFooterViewsCount() == 1) {
			listView.removeFooterView(footerView);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After onStop has already run, the footer count is 0 and no dialog is showing, so only
		// the cancel has any effect here.
		loadTask.cancel(true);
		dismissProgress();
		if (listView.getFooterViewsCount() == 1) {
			listView.removeFooterView(footerView);
		}
	}

	void showToast(String m) {
		Toast.makeText(this, m, Toast.LENGTH_LONG).show();
	}

	// 不再加载更多
	final void finishLoading() {
		hasMore = false;
	}

	public final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public final void startLoading() {
		Thread thread = new ColorGroupTwoLoadThread2(this);
		thread.start();
	}

	/**
	 * Created when the activity object is constructed, before onCreate runs, and holds a reference
	 * to this activity.
	 */
	Handler handler4 = new GroupTwoMessageHandler(this);

	/**
	 * Required by OnScrollListener; the scroll state is not used.
	 */
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// load the next page once the last row becomes visible
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& totalItemCount != 0) {
			// hasMore is cleared before the task starts, so further scroll callbacks do not launch
			// a second task. The load task sets it back to true after a full page or a failed load.
			// The footer counts in totalItemCount: 10 rows plus footer gives 11, reached when first
			// 6 + visible 5 = 11.
			if (hasMore == true) {
				hasMore = false;
				loadTask = new ColorGroupTwoLoadTask(this);
				loadTask.execute();
			}
		}

	}
}
