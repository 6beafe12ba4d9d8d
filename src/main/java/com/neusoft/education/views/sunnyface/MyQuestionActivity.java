/*
 * Shows a list of TopicInfo questions and opens QuestionDetialActivity with the tapped item's
 * questionId. onCreate sends the user to the login screen when AppState.isWirelessLoggedIn is
 * false. onResume, when logged in, binds the views, adds the load-more footer, shows a spinner and
 * starts MyQuestionLoadThread. showQuestions fills the list and disableLoadMore stops paging.
 * Scrolling near the end starts MyQuestionPageTask while hasMore is true and loading is false.
 */
package com.neusoft.education.views.sunnyface;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.neusoft.education.R;
import com.neusoft.education.adapter2.TopicSummaryAdapter;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.views.WieelessCityLoginActivity;
import com.neusoft.education.vo.forum.TopicInfo;

import java.util.List;

public class MyQuestionActivity extends Activity implements AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener {
	ListView listView;
	TopicSummaryAdapter adapter;
	ProgressDialog progressDialog;
	List questions;
	LinearLayout footerView;
	boolean loading;
	int page = 2;
	boolean hasMore = true;
	ImageView emptyImage;
	Handler handler = new MyQuestionHandler(this);
	
	/**
	 * Acts only when more than one footer is attached: it rebinds the adapter and removes one
	 * footer.
	 */
	final void refreshList() {
		if (listView != null && listView.getFooterViewsCount() > 1) {
			adapter = new TopicSummaryAdapter(this, questions);
			listView.setAdapter(adapter);
			listView.removeFooterView(footerView);
		}
	}

	/**
	 * Resets paging for the new first page. For a non-null list, hides the empty image and drops
	 * the footer when fewer than 10 questions arrived.
	 */
	static void showQuestions(MyQuestionActivity activity) {
		activity.page = 2;
		activity.hasMore = true;
		// size() is never negative, so only a null list reaches the else branch; an empty non-null
		// list hides the empty image.
		if (activity.questions != null && activity.questions.size() >= 0) {
			activity.emptyImage.setVisibility(View.GONE);
			activity.adapter = new TopicSummaryAdapter(activity, activity.questions);
			activity.listView.setAdapter(activity.adapter);
			// 不足一页时不再显示加载更多
			if (activity.questions.size() < 10
					&& activity.listView.getFooterViewsCount() == 1)
				activity.listView.removeFooterView(activity.footerView);
		} else {
			activity.emptyImage.setVisibility(View.VISIBLE);
			activity.refreshList();
		}
	}

	static void showToast(MyQuestionActivity activity, String message) {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * Once hasMore is false, onScroll starts no more page tasks until showQuestions sets it back
	 * to true.
	 */
	static void disableLoadMore(MyQuestionActivity activity) {
		activity.hasMore = false;
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance();
		AppManager.addActivity(this);

		setContentView(R.layout.my_question);

		// The login screen is opened when AppState.isWirelessLoggedIn is false, with "sunnyFace" set to 0.
		if (!AppState.isWirelessLoggedIn) {
			Intent intent = new Intent(MyQuestionActivity.this,
					WieelessCityLoginActivity.class);
			intent.putExtra("sunnyFace", 0);
			startActivity(intent);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A position at or beyond the list size is the footer row; for example, with 10 questions,
		// position 10 is ignored.
		if (position >= questions.size())
			return;
		Intent intent = new Intent(MyQuestionActivity.this,
				QuestionDetialActivity.class);
		intent.putExtra("questionId",
				((TopicInfo) questions.get(position)).getQuestionId());
		startActivity(intent);
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Same trigger as the topic list: fires only when the visible end equals the total minus 3
		// and the total is not 0.
		if (firstVisibleItem + visibleItemCount == totalItemCount - 3
				&& totalItemCount != 0 && hasMore && !loading) {
			new MyQuestionPageTask(this).execute();
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	protected void onResume() {
		super.onResume();
		// Views are looked up and a new load thread is started on every resume; the footer is
		// inflated once.
		if (AppState.isWirelessLoggedIn) {
			listView = (ListView) findViewById(R.id.listView2);
			listView.setOnItemClickListener(this);
			listView.setOnScrollListener(this);
			emptyImage = (ImageView) findViewById(R.id.have_no_question);
			// Looked up again on each resume, but inflated only once, so the same footer instance
			// can later be found and removed.
			if (footerView == null)
				footerView = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.footview, null);
			// The footer is added only while the empty image is not showing, so after a null
			// result it is not put back.
			if (emptyImage != null
					&& emptyImage.getVisibility() != View.VISIBLE) {
				if (listView.getFooterViewsCount() <= 0)
					listView.addFooterView(footerView);
			}
			// A new dialog is created on each resume; onDestroy can dismiss only the one this
			// field holds last.
			progressDialog = new ProgressDialog(this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(getResources().getString(
					R.string.please_waiting));
			progressDialog.show();
			new MyQuestionLoadThread(this).start();
		}
	}
}
