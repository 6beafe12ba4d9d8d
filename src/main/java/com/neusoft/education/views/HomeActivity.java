/*
 * Drives the home screen: onCreate inflates six fixed top-item pages into scrollLayout and keeps
 * their text and icon views in parallel lists. It then either starts an update check on the first
 * launch or posts message 5 to homeHandler. Network results come back through onDataLoaded, which
 * dispatches on response type: the activity-detail result fills the banner and then sends an
 * auto-login or starts the load thread, and every login result also starts the load thread. List
 * results replace itemList, are stored under "listInfo" in AppState.homeCache, and post message 1
 * to homeHandler. onResume reuses that cache only while the login snapshot written by showTopList
 * still matches the session; otherwise it posts 2, 3 or 4.
 */
package com.neusoft.education.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;
import com.github.droidfu.widgets.WebImageView;
import com.neusoft.education.R;
import com.neusoft.education.adapter.HomeMenuAdapter;
import com.neusoft.education.commons.base.HomeBaseActivity;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.commons.widget.ThreeButtonDialog;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.account.LoginRequest;
import com.neusoft.education.account.LoginResponse;
import com.neusoft.education.activity.ActionDetailRequest;
import com.neusoft.education.activity.ActivityDetailResult;
import com.neusoft.education.activity.AuthorityCheckRequest;
import com.neusoft.education.activity.UserAuditResult;
import com.neusoft.education.api.ParentHistoryRequest;
import com.neusoft.education.api.ParentWordHistoryResponse;
import com.neusoft.education.api.TeacherWordHistoryResponse;
import com.neusoft.education.forum.TopicListRequest;
import com.neusoft.education.forum.TopicListResponse;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.utils.CrashHandler;
import com.neusoft.education.utils.EncryptUtil;
import com.neusoft.education.utils.PageIndicatorView;
import com.neusoft.education.utils.PreferenceHelper;
import com.neusoft.education.utils.ScrollLayout;
import com.neusoft.education.views.achievementquery.AchievementQueryActivity;
import com.neusoft.education.views.animation.AnimationWapActivity;
import com.neusoft.education.views.colorfulactivities.ColorAttendActivity;
import com.neusoft.education.views.colorfulactivities.ColorMainActivity;
import com.neusoft.education.views.colorfulactivities.ColorMainReportActivity;
import com.neusoft.education.views.schoolpaper.LoginActivity;
import com.neusoft.education.views.schoolquery.SchoolQueryActivity;
import com.neusoft.education.views.sunnyface.Face2SunActivityGroup;
import com.neusoft.education.vo.schoolpaper.ParentCommentVo;
import com.neusoft.education.vo.schoolpaper.ReviewMessage;
import com.neusoft.education.vo.forum.TopicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen with a paged list of up to six top items, a banner for the current colorful
 * activity, a menu grid and setting/visitor buttons. Network results arrive in onDataLoaded and
 * are displayed through homeHandler.
 */
public class HomeActivity extends HomeBaseActivity {
	private LayoutInflater layoutInflater;// 布局装载器
	private View topItemView;
	ScrollLayout scrollLayout;
	private GridView menuGrid;
	/**
	 * Small menu icons handed to HomeMenuAdapter in onCreate; six entries, in the same order as
	 * targetActivities.
	 */
	private int[] iconResIds = { R.drawable.home_xxt_icon, R.drawable.ygmdm_icon,
			R.drawable.bf_icon, R.drawable.gkcx_icon, R.drawable.xxcx_icon,
			R.drawable.dm_icon };
	/**
	 * Larger-resolution counterparts of iconResIds, kept in the same six-entry order.
	 */
	private int[] iconResIdsLarge = { R.drawable.home_xxt_icon_1280,
			R.drawable.ygmdm_icon_1280, R.drawable.bf_icon_1280,
			R.drawable.gkcx_icon_1280, R.drawable.xxcx_icon_1280,
			R.drawable.dm_icon_1280 };
	WebImageView bannerImage;
	/**
	 * Screens for the six menu entries, listed in the same order as the icon arrays.
	 */
	Class[] targetActivities = { LoginActivity.class,
			Face2SunActivityGroup.class, ColorMainActivity.class,
			AchievementQueryActivity.class, SchoolQueryActivity.class,
			AnimationWapActivity.class };
	ImageView reportButton = null;
	ImageView signUpButton = null;
	ImageView settingButton = null;
	ImageView visitorButton = null;
	/**
	 * Items for the top pages, which may be TopicInfo, ReviewMessage or ParentCommentVo objects;
	 * set from list responses or restored from homeCache "listInfo".
	 */
	List itemList;
	private int topItemLayoutId = R.layout.home_top_item;
	ImageView startImage = null;
	private PreferenceHelper preferences = null;
	/**
	 * These four lists are filled together in onCreate, one entry per inflated page, so index i in
	 * each list belongs to child i of scrollLayout.
	 */
	List topConTexts = new ArrayList();
	List topDateTexts = new ArrayList();
	List topTitleTexts = new ArrayList();
	List topIcons = new ArrayList();
	private float screenDensity;
	/**
	 * Lets the first onResume skip the cache check, since onCreate has just started its own
	 * loading path.
	 */
	private boolean firstResume = true;
	private Resources resources = null;
	/**
	 * Which banner action waits for the authority result: 1 leads to the report screen and 2 to
	 * the sign-up screen; -1 means none yet.
	 */
	int pendingAction = -1;
	String activityId;
	ProgressDialog progressDialog;
	String downloadUrl;
	ThreeButtonDialog updateDialog;
	UpdateReceiver downloadReceiver;
	/**
	 * Same action string that SettingActivity registers its download receiver for.
	 */
	String downloadAction = "com.neusoft.education.view.DOWMLOAD_ACTION";

	/** 创建what为7的消息 */
	static Message buildMessage(String obj) {
		Message message = new Message();
		message.obj = obj;
		message.what = 7;
		return message;
	}

	/** 启动新的Activity */
	final void launchActivity(Intent intent, Class activityClass) {
		intent.setClass(this, activityClass);
		startActivity(intent);
	}

	/** 显示顶部滚动列表 */
	static void showTopList(HomeActivity activity) {
		// 记录当前的登录状态
		AppState.shownLoggedIn = AppState.isLoggedIn;
		AppState.shownLoginRole = AppState.loginRole;
		// Both getters turn a missing id into "", so the equals calls in onResume never run on
		// null.
		AppState.shownStudentId = getCurrentStudentId();
		AppState.shownUserId = getLoginName();
		if (activity.itemList != null && activity.itemList.size() > 0) {
			int size = activity.itemList.size();
			// One page per item; the caller must keep size at most six, the number of children
			// added in onCreate. With four items, pages 0 to 3 are shown and 4 and 5 are hidden.
			activity.scrollLayout.setPageCount(size);
			for (int i = 0; i < size; i++) {
				activity.scrollLayout.getChildAt(i).setVisibility(View.VISIBLE);
			}
			for (int i = size; i < 6; i++) {
				activity.scrollLayout.getChildAt(i).setVisibility(View.GONE);
			}
			for (int i = 0; i < size; i++) {
				Object item = activity.itemList.get(i);
				if (item instanceof TopicInfo) {
					TopicInfo topic = (TopicInfo) item;
					((ImageView) activity.topIcons.get(i))
							.setBackgroundResource(R.drawable.small_face);
					((TextView) activity.topConTexts.get(i)).setText(topic.getContent());
					((TextView) activity.topDateTexts.get(i)).setText(topic.getDate());
					((TextView) activity.topTitleTexts.get(i)).setText(topic.getTitle());
					// Status "1" makes the title blue-grey; any other status, including null,
					// makes it orange.
					if ("1".equals(topic.getStatus())) {
						((TextView) activity.topTitleTexts.get(i))
								.setTextColor(Color.rgb(144, 188, 220));
					} else {
						((TextView) activity.topTitleTexts.get(i))
								.setTextColor(Color.rgb(243, 137, 42));
					}
					// Only topic pages respond to clicks, and the listener receives the page index
					// i.
					QuestionClickListener listener = new QuestionClickListener(activity, i);
					activity.scrollLayout.getChildAt(i).setClickable(true);
					activity.scrollLayout.getChildAt(i).setOnClickListener(listener);
				} else if (item instanceof ReviewMessage) {
					ReviewMessage message = (ReviewMessage) item;
					((ImageView) activity.topIcons.get(i))
							.setBackgroundResource(R.drawable.small_xxt);
					((TextView) activity.topConTexts.get(i)).setText(message.getContent());
					((TextView) activity.topDateTexts.get(i)).setText(message.getDate());
					((TextView) activity.topTitleTexts.get(i)).setText("\u6559\u5e08\u7559\u8a00");
					// Set to false explicitly because this child may still be clickable from an
					// earlier topic list.
					activity.scrollLayout.getChildAt(i).setClickable(false);
				} else if (item instanceof ParentCommentVo) {
					ParentCommentVo message = (ParentCommentVo) item;
					((ImageView) activity.topIcons.get(i))
							.setBackgroundResource(R.drawable.small_xxt);
					((TextView) activity.topConTexts.get(i)).setText(message.getContent());
					((TextView) activity.topDateTexts.get(i)).setText(message.getDate());
					((TextView) activity.topTitleTexts.get(i)).setText("\u5bb6\u957f\u7559\u8a00");
					activity.scrollLayout.getChildAt(i).setClickable(false);
				}
			}
			// The indicator page count matches the number of visible pages.
			PageIndicatorView indicator = (PageIndicatorView) activity
					.findViewById(R.id.mainPageIndicator);
			indicator.setPageCount(size);
			activity.scrollLayout.setIndicator(indicator);
			indicator.invalidate();
			return;
		}
		// A null or empty list hides all six pages and leaves the indicator unchanged.
		for (int i = 0; i < 6; i++) {
			activity.scrollLayout.getChildAt(i).setVisibility(View.GONE);
		}
	}

	/** 播放启动动画 */
	static void playStartAnimation(HomeActivity activity) {
		Animation animation = AnimationUtils.loadAnimation(activity, R.anim.start_anim);
		// Fill-after keeps the start image on the animation's last frame once it finishes.
		animation.setFillAfter(true);
		activity.startImage.setAnimation(animation);
	}

	/** 显示Toast提示 */
	private void showToast(String content) {
		Toast.makeText(this, content, Toast.LENGTH_LONG).show();
	}

	/**
	 * 恢复之前缓存的数据
	 */
	final void restoreCachedData() {
		// 活动ID
		activityId = (String) AppState.homeCache.get("activityId");
		// 彩色活动聚焦图片地址
		String imgUrl = (String) AppState.homeCache.get("imageUrl");
		// Without a cached URL the default banner background is used, as after a failed detail
		// request.
		if (imgUrl != null) {
			bannerImage.setImageUrl(imgUrl);
			bannerImage.loadImage();
		} else {
			bannerImage.setBackgroundResource(R.drawable.colorful_detial_bg_big);
		}
		// 彩色活动文字标题
		AppState.homeCache.get("bfTit");

		// onResume calls this only after checking that "listInfo" is not null.
		itemList = (List) AppState.homeCache.get("listInfo");
	}

	/** 请求首页数据 */
	final void requestHomeData() {
		// 请求活动详情
		ActionDetailRequest adRequest = new ActionDetailRequest();
		// Uses an empty id and index flag "0". The result arrives in onDataLoaded, whose detail
		// branch then starts the auto-login or the load thread.
		adRequest.setActivityId("");
		adRequest.setIndexActivity("0");
		loadData(adRequest);
	}

	static String getLoginName() {
		// A null userId becomes "", so the snapshot in AppState.shownUserId can be compared with
		// equals.
		return (AppState.userId != null) ? AppState.userId : "";
	}

	/**
	 * Same rule as getLoginName: no current child gives "" instead of null.
	 */
	static String getCurrentStudentId() {
		return (AppState.currentChild != null) ? AppState.currentChild.getStudentId() : "";
	}

	private void startLoadThread() {
		// A new thread is started on every call; this happens after each login response and after
		// a detail response when auto-login is off.
		HomeInitThread initThread = new HomeInitThread(this);
		initThread.start();
	}

	/** 注册下载广播接收器 */
	static void registerDownloadReceiver(HomeActivity activity) {
		// The receiver is kept in a field so that unregisterDownloadReceiver removes this same
		// instance; register must come before unregister.
		activity.downloadReceiver = new UpdateReceiver(activity);
		IntentFilter filter = new IntentFilter();
		filter.addAction(activity.downloadAction);
		activity.registerReceiver(activity.downloadReceiver, filter);
	}

	/** 请求用户认证状态 */
	static void requestAuthority(HomeActivity activity) {
		AuthorityCheckRequest request = new AuthorityCheckRequest();
		// The answer is handled by the UserAuditResult branch of onDataLoaded, where pendingAction
		// picks the next screen.
		request.setUserMobile(AppState.wirelessMobile);
		activity.loadData(request);
	}

	/** 注销下载广播接收器 */
	static void unregisterDownloadReceiver(HomeActivity activity) {
		activity.unregisterReceiver(activity.downloadReceiver);
	}

	/** 超时的响应是否属于该类请求 */
	private static boolean timedOut(BaseResponse response, Class requestClass) {
		// True only for a timeout that wraps a request of the given class. For example, a timeout
		// around a LoginRequest matches LoginRequest.class but not TopicListRequest.class.
		return response instanceof TimeoutResponse
				&& requestClass.isInstance(((TimeoutResponse) response).request);
	}

	/**
	 * Handles each response by its type. A timeout goes to the branch of its request, which checks
	 * for it separately.
	 */
	@Override
	public final void onDataLoaded(BaseResponse response) {
		super.onDataLoaded(response);
		// A null response is treated as no connection: default banner plus a toast.
		if (response == null) {
			bannerImage.setBackgroundResource(R.drawable.colorful_detial_bg_big);
			showToast(getResources().getString(
					R.string.home_no_networkConnection));
		} else if (response instanceof LoginResponse || timedOut(response, LoginRequest.class)) {
			// A timeout falls back to the default banner, retCode "01" shows the server message,
			// and "00" marks the wireless login and copies only the non-null user fields into
			// AppState.
			if (response instanceof TimeoutResponse) {
				bannerImage.setBackgroundResource(R.drawable.colorful_detial_bg_big);
				showToast(resources.getString(R.string.home_wc_aotologin_timeout));
			} else {
				LoginResponse lr = (LoginResponse) response;
				if ("01".equals(lr.retCode)) {
					showToast(lr.retMsg);
				} else if ("00".equals(lr.retCode)) {
					AppState.isWirelessLoggedIn = true;

					if (lr.user.getUserMobile() != null) {
						AppState.wirelessMobile = lr.user.getUserMobile();
					}
					if (lr.user.getUsername() != null) {
						AppState.wirelessUserName = lr.user.getUsername();
					}
					if (lr.user.getUserMobile() != null) {
						AppState.wirelessMobile = lr.user.getUserMobile();
					}
					if (lr.user.getIdentify() != null) {
						AppState.wirelessIdentify = lr.user.getIdentify();
					}
				}
			}
			// Reached after every login outcome, including failure and timeout, so the home lists
			// still load.
			startLoadThread();
		} else if (response instanceof ActivityDetailResult
				|| timedOut(response, ActionDetailRequest.class)) {
			// 判断请求是否超时
			if (response instanceof TimeoutResponse) {
				showToast(resources.getString(R.string.home_bf_load_timeout));
			} else {
				ActivityDetailResult result = (ActivityDetailResult) response;

				// On success the banner and id are updated; any other retCode only shows the
				// server message.
				if ("00".equals(result.retCode)) {
					// 活动ID
					activityId = result.activityId;
					// 彩色活动聚焦图片地址
					String imgUrl = result.bigActivityPhoto;
					if (imgUrl != null) {
						bannerImage.setImageUrl(imgUrl);
						bannerImage.loadImage();
					} else {
						bannerImage.setBackgroundResource(R.drawable.colorful_detial_bg_big);
					}
					// 彩色活动文字标题
					String actTit = result.activityTitle;
					if (actTit != null) {
						// A title longer than 16 characters keeps only characters 0 to 15; in this
						// code the title is only stored in the cache.
						if (actTit.length() > 16) {
							actTit = actTit.substring(0, 16);
						}
					}
					// 缓存数据
					if (AppState.homeCache != null) {
						AppState.homeCache.put("imageUrl", imgUrl);
						AppState.homeCache.put("bfTit", actTit);
						AppState.homeCache.put("activityId", activityId);
					}
				} else {
					showToast(result.retMsg);
				}
			}

			preferences = new PreferenceHelper(this);
			preferences = new PreferenceHelper(this);
			// Auto-login runs whatever the detail outcome was, when preference "auto_login_wc"
			// equals "1". The stored mobile and password are decrypted before the request is sent,
			// and its response returns to the login branch.
			boolean autoLogin = "1".equals(preferences
					.getString("auto_login_wc"));

			// 自动登录
			if (autoLogin) {
				LoginRequest loginRequest = new LoginRequest();
				loginRequest.setUserMobile(EncryptUtil.decrypt(preferences
						.getString("p_usermobile")));
				loginRequest.setPassword(EncryptUtil.decrypt(preferences
						.getString("p_password")));
				loginRequest.setLogType("1");
				loadData(loginRequest);
			} else {
				startLoadThread();
			}
		} else if (response instanceof TopicListResponse
				|| timedOut(response, TopicListRequest.class)) {
			// 判断请求是否超时
			if (response instanceof TimeoutResponse) {
				showToast(resources.getString(R.string.home_sunny_load_timeout));
			} else {
				TopicListResponse tlr = (TopicListResponse) response;
				// 请求成功
				if ("00".equals(tlr.retCode)) {
					// 获取列表信息
					itemList = tlr.topicList;
					// 缓存数据
					if (AppState.homeCache != null) {
						AppState.homeCache.put("listInfo", itemList);
					}
					// 显示
					homeHandler.sendEmptyMessage(1);
				} else if ("01".equals(tlr.retCode)) {

				}
			}
		} else if (response instanceof TeacherWordHistoryResponse
				|| timedOut(response, ParentHistoryRequest.class)) {
			// A timed-out ParentHistoryRequest is reported here with the teacher-message timeout
			// text.
			if (response instanceof TimeoutResponse) {
				showToast(resources
						.getString(R.string.home_teacheer_message_timeout));
			} else {
				TeacherWordHistoryResponse twr = (TeacherWordHistoryResponse) response;
				if ("00".equals(twr.retCode)) {
					// 获取列表信息
					itemList = twr.items;
					// 缓存数据
					if (AppState.homeCache != null) {
						AppState.homeCache.put("listInfo", itemList);
					}
					// 显示
					homeHandler.sendEmptyMessage(1);
				}
			}
		} else if (response instanceof ParentWordHistoryResponse) {
			ParentWordHistoryResponse parentWordsResponse = (ParentWordHistoryResponse) response;
			// 获取列表信息
			if ("00".equals(parentWordsResponse.retCode)) {
				itemList = parentWordsResponse.words;
				// 缓存数据
				if (AppState.homeCache != null) {
					AppState.homeCache.put("listInfo", itemList);
				}
				// 显示
				homeHandler.sendEmptyMessage(1);
			}
		} else if (response instanceof UserAuditResult
				|| timedOut(response, AuthorityCheckRequest.class)) {
			if (response instanceof TimeoutResponse) {
				showToast(getResources().getString(
						R.string.color_groupone_identification_timeout));
			} else {
				UserAuditResult audit = (UserAuditResult) response;
				// Audit "2" opens the report screen for pendingAction 1 and shows the server
				// message for 2. Audit "3" does the reverse. Any other value only shows the
				// message.
				if ("2".equals(audit.userAudit)) {
					if (pendingAction == 1) {
						Intent chReport = new Intent();
						Bundle reportExtras = new Bundle();
						reportExtras.putString("activityId", activityId);
						reportExtras.putString("flag", "home");
						chReport.putExtras(reportExtras);
						launchActivity(chReport, ColorMainReportActivity.class);
					} else if (pendingAction == 2) {
						showToast(audit.retMsg);
					}
				} else if ("3".equals(audit.userAudit)) {
					if (pendingAction == 1) {
						showToast(audit.retMsg);
					} else if (pendingAction == 2) {
						Intent signUp = new Intent();
						Bundle signUpExtras = new Bundle();
						signUpExtras.putString("activityId", activityId);
						signUpExtras.putString("flag", "home");
						signUp.putExtras(signUpExtras);
						launchActivity(signUp, ColorAttendActivity.class);
					}
				} else {
					showToast(audit.retMsg);
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Two-button confirm: button 1 dismisses through DismissClickListener and button 0 runs
		// LogoutClickListener.
		ThreeButtonDialog dialog = new ThreeButtonDialog(this, 2,
				resources.getString(R.string.home_page_alert),
				resources.getString(R.string.home_page_exit), new String[] {
						resources.getString(R.string.send_sure),
						resources.getString(R.string.send_canle) });
		dialog.show();
		((Button) dialog.buttons.get(1))
				.setOnClickListener(new DismissClickListener(this, dialog));
		((Button) dialog.buttons.get(0))
				.setOnClickListener(new LogoutClickListener(this, dialog));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android rejects the feature
		// request.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		AppManager.getInstance();
		AppManager.addActivity(HomeActivity.this);

		setContentView(R.layout.home);

		// 注册crashHandler
		CrashHandler.getInstance().init(getApplicationContext());

		// 获得Resources对象
		resources = this.getResources();

		// Six pages are inflated with no parent and added in order, so child i lines up with entry
		// i of each view list.
		scrollLayout = (ScrollLayout) findViewById(R.id.mainScrollLayout);

		layoutInflater = this.getLayoutInflater();
		// 循环添加item到scrollLayout中
		for (int i = 0; i < 6; i++) {
			// 从布局文件home_top_item中装载item内容
			topItemView = layoutInflater.inflate(topItemLayoutId, null);

			// 文字
			TextView conTextView = (TextView) topItemView
					.findViewById(R.id.homeTopCon);
			topConTexts.add(conTextView);
			TextView dateTextView = (TextView) topItemView
					.findViewById(R.id.homeTopDate);
			topDateTexts.add(dateTextView);
			TextView titleTextView = (TextView) topItemView
					.findViewById(R.id.homeTopTit);
			topTitleTexts.add(titleTextView);

			// 图标
			ImageView iconImage = (ImageView) topItemView
					.findViewById(R.id.homeTopIcon);
			topIcons.add(iconImage);

			// 将item添加到scrollLayout中
			scrollLayout.addView(topItemView);
		}

		bannerImage = (WebImageView) findViewById(R.id.webimage);
		reportButton = (ImageView) findViewById(R.id.homeBFBDBt);
		signUpButton = (ImageView) findViewById(R.id.homeBFJoinBt);
		settingButton = (ImageView) findViewById(R.id.setting);
		visitorButton = (ImageView) findViewById(R.id.moveVisitorPic);

		HomeButtonListener clickListener = new HomeButtonListener(HomeActivity.this);
		bannerImage.setOnClickListener(clickListener);

		reportButton.setOnClickListener(clickListener);
		signUpButton.setOnClickListener(clickListener);
		settingButton.setOnClickListener(clickListener);
		visitorButton.setOnClickListener(clickListener);

		menuGrid = (GridView) findViewById(R.id.homeMenu);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Screen density read from the default display's metrics.
		screenDensity = dm.density;

		menuGrid.setAdapter(new HomeMenuAdapter(HomeActivity.this, iconResIds));
		menuGrid.setOnItemClickListener(new HomeItemClickListener(HomeActivity.this));
		startImage = (ImageView) findViewById(R.id.start);
		// On the first launch a spinner is shown while UpdateCheckThread runs with homeHandler and
		// the dialog. Clearing the flag makes later creations post message 5 instead.
		if (AppState.firstLaunch) {
			progressDialog = new ProgressDialog(HomeActivity.this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog
					.setMessage(getResources().getString(R.string.please_waiting));
			progressDialog.show();
			new UpdateCheckThread(HomeActivity.this, homeHandler, progressDialog).start();
			AppState.firstLaunch = false;
		} else {
			homeHandler.sendEmptyMessage(5);
		}

	}

	/**
	 * Field initializers run before onCreate, so homeHandler already exists when onCreate posts to
	 * it.
	 */
	Handler homeHandler = new HomeHandler(HomeActivity.this);

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsAgent.onResume(this);
		// The cache is reused only while login state, role, child id and user id all match the
		// snapshot taken in showTopList. For example, switching to another child fails the check
		// and triggers a role-based reload.
		if (!firstResume) {
			// 登录状态未变化时使用缓存数据
			if (AppState.shownLoggedIn == AppState.isLoggedIn
					&& AppState.shownLoginRole == AppState.loginRole
					&& AppState.homeCache != null
					&& AppState.shownStudentId.equals(getCurrentStudentId())
					&& AppState.shownUserId.equals(getLoginName())) {
				if (AppState.homeCache.get("listInfo") != null) {
					restoreCachedData();
					homeHandler.sendEmptyMessage(1);
				} else {
					requestHomeData();
				}
			} else if (AppState.isLoggedIn) {
				// Role 0 posts 2 and role 1 posts 3; other roles post nothing. Logged-out users
				// get 4.
				if (AppState.loginRole == 0) {
					homeHandler.sendEmptyMessage(2);
				} else if (AppState.loginRole == 1) {
					homeHandler.sendEmptyMessage(3);
				}
			} else {
				homeHandler.sendEmptyMessage(4);
			}
		} else {
			firstResume = false;
		}
	}
}
