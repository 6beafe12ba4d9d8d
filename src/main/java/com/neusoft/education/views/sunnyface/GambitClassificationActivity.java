/*
 * Shows a list of topics narrowed by one of three tab groups (info, hot, age), with a popup menu
 * opened from the spring_text label. Clicking a tab stores its code in the matching filter field,
 * clears the other two, marks the tab's indicator view and calls loadData, which shows a spinner
 * and starts GambitClassificationLoadThread with the three codes. showTopicList rebuilds the
 * adapter from items and topicListResponse, writes the three counts and dismisses the spinner.
 * Scrolling close to the end starts GambitLoadTask while hasMore is true and loading is false.
 * onStart reloads using whatever filters are stored.
 */
package com.neusoft.education.views.sunnyface;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.education.R;
import com.neusoft.education.adapter2.TopicAdapter;
import com.neusoft.education.forum.TopicListResponse;
import com.neusoft.education.utils.AppManager;

import java.util.List;

/**
 * @作用：话题分类
 */

public class GambitClassificationActivity extends Activity implements
		View.OnClickListener, AbsListView.OnScrollListener {

	ListView listView;
	TopicAdapter adapter;
	ProgressDialog progressDialog;
	/**
	 * Raw list handed straight to TopicAdapter; showTopicList treats null as no result.
	 */
	List items;
	TopicListResponse topicListResponse;
	LinearLayout footerView;
	/**
	 * Read by onScroll so that a page task is not started while this is true.
	 */
	boolean loading;
	TextView springText;
	/**
	 * Static, so it is shared by every instance; each onCreate replaces it, and onDestroy clears
	 * it only if this activity created it.
	 */
	public static PopupWindow popupWindow;
	TextView infoCount1, infoCount2, infoCount3;
	HorizontalScrollView scrollView1, scrollView2, scrollView3;
	String[] choiceTexts;

	private TextView infoLabel1, infoLabel2, infoLabel3;
	View infoView1, infoView2, infoView3;

	private TextView hotLabel1, hotLabel2, hotLabel3, hotLabel4, hotLabel5,
			hotLabel6, hotLabel7;
	View hotView1, hotView2, hotView3, hotView4, hotView5, hotView6, hotView7;

	private TextView ageLabel1, ageLabel2, ageLabel3, ageLabel4, ageLabel5;
	View ageView1, ageView2, ageView3, ageView4, ageView5;
	private TextView popupButton1, popupButton2, popupButton3;

	/**
	 * Next page number for load-more; showTopicList sets it back to 2 every time a first page is
	 * shown.
	 */
	int page = 2;
	boolean hasMore = true;

	/**
	 * Only one of the three filters is non-empty after any tab click; the defaults "2", "", ""
	 * match the info_1 tab, which onStart uses on first launch.
	 */
	String infoFilter = "2";
	String hotFilter = "";
	String ageFilter = "";

	/**
	 * Built with a reference to this activity, so it can reach the fields and static helpers
	 * below.
	 */
	Handler handler = new GambitClassificationHandler(this);

	/**
	 * Removes the footer only when more than one footer is attached; with exactly one it stays.
	 * loadData later adds one back only if none is attached.
	 */
	final void removeFooter() {
		if (listView != null) {
			if (listView.getFooterViewsCount() > 1)
				// 移除footerView，即移除加载更多按钮
				listView.removeFooterView(footerView);
		}
	}

	/**
	 * Worked cases: items null with a footer attached gives an adapter on a null list and no
	 * footer; 7 items with a footer gives a list and no footer; 10 items keeps the footer, so
	 * load-more stays available. The else branch also runs when items is null and no footer is
	 * attached, and it still reads topicListResponse.
	 */
	static void showTopicList(GambitClassificationActivity activity) {
		activity.page = 2;
		activity.hasMore = true;
		if (activity.items == null
				&& activity.listView.getFooterViewsCount() > 0) {
			activity.adapter = new TopicAdapter(activity, activity.items);
			activity.listView.setAdapter(activity.adapter);
			activity.listView.removeFooterView(activity.footerView);
		} else {
			activity.adapter = new TopicAdapter(activity, activity.items);
			activity.listView.setAdapter(activity.adapter);
			if (activity.adapter != null)
				activity.adapter.notifyDataSetChanged();
			// Scroll paging is attached only here, so load-more starts only after a first page has
			// been shown through the else branch.
			activity.listView.setOnScrollListener(activity);
			// topicListResponse must be set together with items, or these lines throw.
			activity.infoCount1.setText(activity.topicListResponse.topicCount);
			activity.infoCount2.setText(activity.topicListResponse.topicA);
			activity.infoCount3.setText(activity.topicListResponse.topicNa);
			// 不足一页时不再显示加载更多
			if (activity.items != null && activity.items.size() < 10
					&& activity.listView.getFooterViewsCount() > 0)
				activity.listView.removeFooterView(activity.footerView);
			activity.listView
					.setOnItemClickListener(new GambitClassificationItemClickListener(activity));
		}
		// Runs on both branches; progressDialog must already exist, which holds once loadData has
		// run.
		activity.progressDialog.dismiss();
	}

	static void showToast(GambitClassificationActivity activity, String message) {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}

	final void loadData(String infoTag, String hotTag, String ageTag) {
		// The footer goes back on when none is attached, because removeFooter or showTopicList may
		// have taken it off for the previous result.
		if (listView != null && listView.getFooterViewsCount() <= 0)
			listView.addFooterView(footerView);
		// Dismiss the old spinner before the field is replaced, otherwise it would stay on screen
		// with nothing left to close it.
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(
				R.string.please_waiting));
		progressDialog.show();

		// The three codes go to the thread as arguments; the stored filter fields are not read
		// here.
		new GambitClassificationLoadThread(this, infoTag, hotTag, ageTag)
				.start();
	}

	/**
	 * Routes the popup opener and all fifteen filter tabs; each tab case repeats the same steps
	 * with its own code and indicator.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.spring_text:
			// The position depends on display height: strictly between 960 and 1280 uses x =
			// width/10 and y = height/9*2+30, below 960 uses width/9-5 and +55, and 960 or 1280
			// and above uses width/9 and +45. For example, a height of 1000 gives y = 111*2+30 =
			// 252 with integer division.
			if (popupWindow != null && !popupWindow.isShowing()) {
				// 不同手机决定弹出位置
				if (getWindowManager().getDefaultDisplay().getHeight() < 1280
						&& getWindowManager().getDefaultDisplay().getHeight() > 960) {
					popupWindow.showAtLocation((View) findViewById(R.id.spring_text),
							Gravity.NO_GRAVITY,
							getWindowManager().getDefaultDisplay().getWidth() / 10,
							getWindowManager().getDefaultDisplay().getHeight() / 9 * 2 + 30);
				} else if (getWindowManager().getDefaultDisplay().getHeight() < 960) {
					popupWindow.showAtLocation((View) findViewById(R.id.spring_text),
							Gravity.NO_GRAVITY,
							getWindowManager().getDefaultDisplay().getWidth() / 9 - 5,
							getWindowManager().getDefaultDisplay().getHeight() / 9 * 2 + 55);
				} else {
					popupWindow.showAtLocation((View) findViewById(R.id.spring_text),
							Gravity.NO_GRAVITY,
							getWindowManager().getDefaultDisplay().getWidth() / 9,
							getWindowManager().getDefaultDisplay().getHeight() / 9 * 2 + 45);
				}
				popupWindow.showAtLocation((View) findViewById(R.id.spring_text),
						Gravity.NO_GRAVITY, getWindowManager()
								.getDefaultDisplay().getWidth() / 10,
						getWindowManager().getDefaultDisplay().getHeight() / 9 * 2
								+ 35);
			}
			// Listeners are attached only while the popup is showing, and they are set again on
			// every click, because the buttons are looked up in the popup's current content view.
			if (popupWindow != null && popupWindow.isShowing()) {
				popupButton1 = (TextView) popupWindow.getContentView()
						.findViewById(R.id.button_1);
				popupButton1
						.setOnClickListener(new GambitClassificationResetClickListener(this));
				popupButton2 = (TextView) popupWindow.getContentView()
						.findViewById(R.id.button_2);
				popupButton2
						.setOnClickListener(new GambitClassificationAllListener(this));
				popupButton3 = (TextView) popupWindow.getContentView()
						.findViewById(R.id.button_3);
				popupButton3
						.setOnClickListener(new GambitClassificationSubListener(this));
			}
			break;
		// Info tabs send "2", "1" and "0" in tab order; the footer is removed first, then loadData
		// re-adds it if none is left.
		case R.id.info_1:
			removeFooter();
			infoFilter = "2";
			hotFilter = "";
			ageFilter = "";
			infoView1.setVisibility(View.VISIBLE);
			infoView2.setVisibility(View.GONE);
			infoView3.setVisibility(View.GONE);
			loadData("2", "", "");
			break;
		case R.id.info_2:
			removeFooter();
			infoFilter = "1";
			hotFilter = "";
			ageFilter = "";
			infoView1.setVisibility(View.GONE);
			infoView2.setVisibility(View.VISIBLE);
			infoView3.setVisibility(View.GONE);
			loadData("1", "", "");
			break;
		case R.id.info_3:
			removeFooter();
			infoFilter = "0";
			hotFilter = "";
			ageFilter = "";
			infoView1.setVisibility(View.GONE);
			infoView2.setVisibility(View.GONE);
			infoView3.setVisibility(View.VISIBLE);
			loadData("0", "", "");
			break;
		// Hot tab 1 sends "6", and tabs 2 to 7 send "0" to "5".
		case R.id.hot_1:
			removeFooter();
			infoFilter = "";
			hotFilter = "6";
			ageFilter = "";
			hotView1.setVisibility(View.VISIBLE);
			hotView2.setVisibility(View.GONE);
			hotView3.setVisibility(View.GONE);
			hotView4.setVisibility(View.GONE);
			hotView5.setVisibility(View.GONE);
			hotView6.setVisibility(View.GONE);
			hotView7.setVisibility(View.GONE);
			loadData("", "6", "");
			break;
		case R.id.hot_2:
			removeFooter();
			infoFilter = "";
			hotFilter = "0";
			ageFilter = "";
			hotView1.setVisibility(View.GONE);
			hotView2.setVisibility(View.VISIBLE);
			hotView3.setVisibility(View.GONE);
			hotView4.setVisibility(View.GONE);
			hotView5.setVisibility(View.GONE);
			hotView6.setVisibility(View.GONE);
			hotView7.setVisibility(View.GONE);
			loadData("", "0", "");
			break;
		case R.id.hot_3:
			removeFooter();
			infoFilter = "";
			hotFilter = "1";
			ageFilter = "";
			hotView1.setVisibility(View.GONE);
			hotView2.setVisibility(View.GONE);
			hotView3.setVisibility(View.VISIBLE);
			hotView4.setVisibility(View.GONE);
			hotView5.setVisibility(View.GONE);
			hotView6.setVisibility(View.GONE);
			hotView7.setVisibility(View.GONE);
			loadData("", "1", "");
			break;
		case R.id.hot_4:
			removeFooter();
			infoFilter = "";
			hotFilter = "2";
			ageFilter = "";
			hotView1.setVisibility(View.GONE);
			hotView2.setVisibility(View.GONE);
			hotView3.setVisibility(View.GONE);
			hotView4.setVisibility(View.VISIBLE);
			hotView5.setVisibility(View.GONE);
			hotView6.setVisibility(View.GONE);
			hotView7.setVisibility(View.GONE);
			loadData("", "2", "");
			break;
		case R.id.hot_5:
			removeFooter();
			infoFilter = "";
			hotFilter = "3";
			ageFilter = "";
			hotView1.setVisibility(View.GONE);
			hotView2.setVisibility(View.GONE);
			hotView3.setVisibility(View.GONE);
			hotView4.setVisibility(View.GONE);
			hotView5.setVisibility(View.VISIBLE);
			hotView6.setVisibility(View.GONE);
			hotView7.setVisibility(View.GONE);
			loadData("", "3", "");
			break;
		case R.id.hot_6:
			removeFooter();
			infoFilter = "";
			hotFilter = "4";
			ageFilter = "";
			hotView1.setVisibility(View.GONE);
			hotView2.setVisibility(View.GONE);
			hotView3.setVisibility(View.GONE);
			hotView4.setVisibility(View.GONE);
			hotView5.setVisibility(View.GONE);
			hotView6.setVisibility(View.VISIBLE);
			hotView7.setVisibility(View.GONE);
			loadData("", "4", "");
			break;
		case R.id.hot_7:
			removeFooter();
			infoFilter = "";
			hotFilter = "5";
			ageFilter = "";
			hotView1.setVisibility(View.GONE);
			hotView2.setVisibility(View.GONE);
			hotView3.setVisibility(View.GONE);
			hotView4.setVisibility(View.GONE);
			hotView5.setVisibility(View.GONE);
			hotView6.setVisibility(View.GONE);
			hotView7.setVisibility(View.VISIBLE);
			loadData("", "5", "");
			break;
		// Age tabs 1 to 5 send "0" to "4", with info and hot cleared.
		case R.id.age_1:
			removeFooter();
			infoFilter = "";
			hotFilter = "";
			ageFilter = "0";
			ageView1.setVisibility(View.VISIBLE);
			ageView2.setVisibility(View.GONE);
			ageView3.setVisibility(View.GONE);
			ageView4.setVisibility(View.GONE);
			ageView5.setVisibility(View.GONE);
			loadData("", "", "0");
			break;
		case R.id.age_2:
			removeFooter();
			infoFilter = "";
			hotFilter = "";
			ageFilter = "1";
			ageView1.setVisibility(View.GONE);
			ageView2.setVisibility(View.VISIBLE);
			ageView3.setVisibility(View.GONE);
			ageView4.setVisibility(View.GONE);
			ageView5.setVisibility(View.GONE);
			loadData("", "", "1");
			break;
		case R.id.age_3:
			removeFooter();
			infoFilter = "";
			hotFilter = "";
			ageFilter = "2";
			ageView1.setVisibility(View.GONE);
			ageView2.setVisibility(View.GONE);
			ageView3.setVisibility(View.VISIBLE);
			ageView4.setVisibility(View.GONE);
			ageView5.setVisibility(View.GONE);
			loadData("", "", "2");
			break;
		case R.id.age_4:
			removeFooter();
			infoFilter = "";
			hotFilter = "";
			ageFilter = "3";
			ageView1.setVisibility(View.GONE);
			ageView2.setVisibility(View.GONE);
			ageView3.setVisibility(View.GONE);
			ageView4.setVisibility(View.VISIBLE);
			ageView5.setVisibility(View.GONE);
			loadData("", "", "3");
			break;
		case R.id.age_5:
			removeFooter();
			infoFilter = "";
			hotFilter = "";
			ageFilter = "4";
			ageView1.setVisibility(View.GONE);
			ageView2.setVisibility(View.GONE);
			ageView3.setVisibility(View.GONE);
			ageView4.setVisibility(View.GONE);
			ageView5.setVisibility(View.VISIBLE);
			loadData("", "", "4");
			break;
		default:
			break;
		}

	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme has to be set before super.onCreate and setContentView so the translucent,
		// no-title style applies to the window.
		this.setTheme(android.R.style.Theme_Translucent_NoTitleBar);
		super.onCreate(savedInstanceState);
		AppManager.getInstance();
		// Registers this screen with AppManager, using its static method.
		AppManager.addActivity(this);
		setContentView(R.layout.gambitclassification);
		listView = (ListView) findViewById(R.id.listView1);
		springText = (TextView) findViewById(R.id.spring_text);
		// Inflated without a parent; it is attached to the list later by loadData.
		footerView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.footview, null);

		infoLabel1 = (TextView) findViewById(R.id.info_1);
		infoLabel2 = (TextView) findViewById(R.id.info_2);
		infoLabel3 = (TextView) findViewById(R.id.info_3);
		infoCount1 = (TextView) findViewById(R.id.info_1_count);
		infoCount2 = (TextView) findViewById(R.id.info_2_count);
		infoCount3 = (TextView) findViewById(R.id.info_3_count);
		infoView1 = findViewById(R.id.view1);
		infoView2 = findViewById(R.id.view2);
		infoView3 = findViewById(R.id.view3);

		hotLabel1 = (TextView) findViewById(R.id.hot_1);
		hotLabel2 = (TextView) findViewById(R.id.hot_2);
		hotLabel3 = (TextView) findViewById(R.id.hot_3);
		hotLabel4 = (TextView) findViewById(R.id.hot_4);
		hotLabel5 = (TextView) findViewById(R.id.hot_5);
		hotLabel6 = (TextView) findViewById(R.id.hot_6);
		hotLabel7 = (TextView) findViewById(R.id.hot_7);
		hotView1 = findViewById(R.id.hot_view1);
		hotView2 = findViewById(R.id.hot_view2);
		hotView3 = findViewById(R.id.hot_view3);
		hotView4 = findViewById(R.id.hot_view4);
		hotView5 = findViewById(R.id.hot_view5);
		hotView6 = findViewById(R.id.hot_view6);
		hotView7 = findViewById(R.id.hot_view7);

		ageLabel1 = (TextView) findViewById(R.id.age_1);
		ageLabel2 = (TextView) findViewById(R.id.age_2);
		ageLabel3 = (TextView) findViewById(R.id.age_3);
		ageLabel4 = (TextView) findViewById(R.id.age_4);
		ageLabel5 = (TextView) findViewById(R.id.age_5);
		ageView1 = findViewById(R.id.age_view1);
		ageView2 = findViewById(R.id.age_view2);
		ageView3 = findViewById(R.id.age_view3);
		ageView4 = findViewById(R.id.age_view4);
		ageView5 = findViewById(R.id.age_view5);

		// All tabs and spring_text share this activity as click listener, so onClick tells them
		// apart by view id.
		infoLabel2.setOnClickListener(this);
		infoLabel1.setOnClickListener(this);
		infoLabel3.setOnClickListener(this);
		hotLabel1.setOnClickListener(this);
		hotLabel2.setOnClickListener(this);
		hotLabel3.setOnClickListener(this);
		hotLabel4.setOnClickListener(this);
		hotLabel5.setOnClickListener(this);
		hotLabel6.setOnClickListener(this);
		hotLabel7.setOnClickListener(this);
		ageLabel1.setOnClickListener(this);
		ageLabel2.setOnClickListener(this);
		ageLabel3.setOnClickListener(this);
		ageLabel4.setOnClickListener(this);
		ageLabel5.setOnClickListener(this);
		springText.setOnClickListener(this);
		scrollView1 = (HorizontalScrollView) findViewById(R.id.h1);
		scrollView2 = (HorizontalScrollView) findViewById(R.id.h2);
		scrollView3 = (HorizontalScrollView) findViewById(R.id.h3);
		choiceTexts = getResources().getStringArray(R.array.chose_text_array); // 选择框中字符

		// 初始化popupWindow布局
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = layoutInflater.inflate(R.layout.popupwindow, null);
		// The popup sizes itself to its layout.
		popupWindow = new PopupWindow(layout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);// 初始化宽高问题
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		// The context check leaves the popup alone if another instance has since replaced the
		// static field.
		if (popupWindow != null
				&& popupWindow.getContentView().getContext() == this) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The test is an equality, so the task starts only when the last visible position lands
		// exactly three short of the total; for example, first 5 and visible 12 with a total of 20
		// gives 17 == 17.
		if (firstVisibleItem + visibleItemCount == totalItemCount - 3
				&& totalItemCount != 0 && hasMore && !loading) {
			new GambitLoadTask(this).execute();
		}

	}

	/**
	 * Any change of scroll state, including the start of a scroll, closes the popup.
	 */
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (popupWindow != null && popupWindow.isShowing())
			popupWindow.dismiss();
	}

	/**
	 * On the first start the defaults load the info_1 filter; later starts reload the last tab
	 * chosen.
	 */
	protected void onStart() {
		super.onStart();
		// Runs on every start, including return to this screen, so the list is reloaded with the
		// current filter.
		loadData(infoFilter, hotFilter, ageFilter);
	}

	// 屏幕点击的时候关闭弹出窗口
	public boolean onTouchEvent(MotionEvent event) {

		// Only a press that no child view consumed reaches here, and the event is still passed to
		// super afterwards.
		if (MotionEvent.ACTION_DOWN == event.getAction()
				&& popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}

		return super.onTouchEvent(event);
	}
}
