/*
 * Shows a class's community topics as a paged list with a load-more footer, refilled from page 1
 * on every resume. onResume resets paging state and the footer. Teachers then take the class from
 * a "publishOver" intent or request the class list, and onDataLoaded selects its first class.
 * Parents take the class from AppState.currentChild. Each successful page response appends rows,
 * bumps page and shows or drops the footer, and onScroll asks for the next page once the footer is
 * reached, with hasMore, page and the footer's state gating those requests.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.education.R;
import com.neusoft.education.api.ClassListRequest;
import com.neusoft.education.api.ClassListResponse;
import com.neusoft.education.api.ParentStudentsResponse;
import com.neusoft.education.api.ParentTopicListRequest;
import com.neusoft.education.api.TeacherInfoResponse;
import com.neusoft.education.api.TopicListRequest;
import com.neusoft.education.api.TopicListResponse;
import com.neusoft.education.api.TopicListResponse2;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.ui.adapter.ClassPopupAdapter;
import com.neusoft.education.ui.adapter.ThemeListAdapter;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.vo.schoolpaper.ClassVO;

import java.util.ArrayList;
import java.util.List;

// 班级社区列表
public class ClassCommunityActivity extends BaseActivity implements AbsListView.OnScrollListener {
	/**
	 * Display rows built from each page by PostMapHelper.toPostMaps and bound to themeAdapter;
	 * topicList holds the same posts unmapped and in the same order, and both are cleared together
	 * in onResume.
	 */
	List postItems = new ArrayList();
	private PostMapHelper postMapper = new PostMapHelper();
	private boolean firstLoad = true;
	/** 加载更多 */
	private LinearLayout loadMoreView;
	/** 第几页 */
	int page = 1;
	/** 每页容量 */
	private String pageSize = "10";
	/** 主题列表 */
	List topicList = new ArrayList();
	/** 是否有更多帖子 */
	private boolean hasMore = false;
	/** 主题列表 */
	ListView themeListView;
	/** 班级选择 */
	private LinearLayout chooseClassLayout;
	/** 选择班级的窗口 */
	private LinearLayout chooseClassView;
	/**
	 * Starts as a wrap-content window around the teacher_chooseclass layout from onCreate;
	 * showChooseClassPopup replaces it with one listing the loaded classes, and onPause or a
	 * touch-down dismisses whichever is current.
	 */
	PopupWindow popupWindow;
	/** 班级名 */
	TextView classNameText;
	/** 发布按钮 */
	private Button publishPostBtn;
	/**
	 * Name of the selected class, taken from the first class in the list or from the "className"
	 * extra; classNo is the matching id sent with every post request.
	 */
	String className;
	/** 返回列表信息 */
	List classList;
	/** 我的贴子按钮 */
	private Button myPostBtn;
	/** 班级号 班级的id */
	String classNo;
	/** 教师信息 */
	private TeacherInfoResponse teacherInfo;
	/** 家长信息 */
	private ParentStudentsResponse parentInfo;
	/**
	 * Created in onResume after the first request is sent and bound to postItems, and onDataLoaded
	 * calls notifyDataSetChanged on it after appending rows.
	 */
	private ThemeListAdapter themeAdapter;


	/**
	 * Mode 0 (teacher) sends the request built from teacherInfo. Mode 1 (parent) sends the one built
	 * from parentInfo and AppState.currentChild. Any other value sends nothing. Only page 1 passes
	 * a loading message; later pages, fetched while scrolling, pass null.
	 */
	void loadPosts(String classno, int curPage) {
		// Reads teacherInfo or parentInfo, which onResume copies from AppState before the first
		// call; curPage goes out as its decimal string, so page 2 is sent as "2".
		if (AppState.loginRole == 0) {

			TopicListRequest request = new TopicListRequest();
			request.setClassNo(classno);
			request.setCurPage(String.valueOf(curPage));
			request.setPageCount(pageSize);
			request.setPostType(String.valueOf(0));
			request.setTeacherId(teacherInfo.teacherId);
			request.setXxCode(teacherInfo.schoolCode);
			if (curPage == 1) {
				this.loadData(request, this.getString(R.string.xxt_load_post_list));
			} else {
				this.loadData(request, null);
			}


		} else if (AppState.loginRole == 1) {
			ParentTopicListRequest request = new ParentTopicListRequest();
			request.setParentMobile(parentInfo.parentMobile);
			request.setPostType(String.valueOf(0));
			request.setSchoolCode(AppState.currentChild.getSchoolCode());
			request.setClassNo(classno);
			request.setCurPage(String.valueOf(curPage));
			request.setPageCount(pageSize);
			if (curPage == 1) {
				this.loadData(request, this.getString(R.string.xxt_load_post_list));
			} else {
				this.loadData(request, null);
			}

		}
	}

	/**
	 * 选择班级的窗口
	 * 
	 * @param classlist
	 *            班级列表
	 */
	private void showChooseClassPopup(List classlist) {
		ListView classView = (ListView) LayoutInflater.from(this).inflate(R.layout.time_condition_popupwindow, null);
		classView.setAdapter(new ClassPopupAdapter(this, classlist, new ClassItemClickListener(this, classlist)));
		// Width is the class name background's minimum width plus 20 pixels and height is fixed at
		// 200, so a 120-pixel background gives a 140 by 200 window; only teachers reach this,
		// since classNameText is looked up only for loginRole 0.
		popupWindow = new PopupWindow(classView, classNameText.getBackground().getMinimumWidth() + 20, 200);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(false);
	}

	@Override
	public final void onDataLoaded(BaseResponse data) {
		super.onDataLoaded(data);
		// Re-opens the scroll gate for every response, failures and timeouts included, because
		// onScroll clears it before each request.
		hasMore = true;
		if (data == null) {
			this.showToast(this.getString(R.string.xxt_post_fail));
		} else if (data instanceof TimeoutResponse) {
			this.showToast(this.getString(R.string.xxt_post_timeout));
		} else if (data instanceof ClassListResponse) {
			ClassListResponse response = (ClassListResponse) data;
			String retCode = response.retCode;
			// "00" is success and "01" shows the server's retMsg; any other code is dropped
			// without a message.
			if ("00".equals(retCode)) {
				classList = response.classes;
				if (classList != null && classList.size() > 0) {
					// firstLoad is true only until the first class list after each onResume; that
					// response selects class 0 and requests its first page, while later ones just
					// rebuild the chooser.
					if (this.firstLoad) {
						this.firstLoad = false;
						classNameText.setText(((ClassVO) classList.get(0)).getClassName());
						className = ((ClassVO) classList.get(0)).getClassName();
						classNo = ((ClassVO) classList.get(0)).getClassNo();
						loadPosts(classNo, page);
					}
					this.showChooseClassPopup(classList);
				}
			} else if ("01".equals(retCode)) {
				this.showToast(response.retMsg);
			}

		} else if (data instanceof TopicListResponse2) {
			TopicListResponse2 response = (TopicListResponse2) data;
			String retCode = response.retCode;
			if ("00".equals(retCode)) {
				// page rises on every successful response, even an empty one, so it always names
				// the next page to request.
				page++;
				List posts = response.topics;
				if (posts != null && posts.size() > 0) {
					topicList.addAll(posts);
					postItems.addAll(PostMapHelper.toPostMaps(posts));
					// A page shorter than pageSize is the last: 7 posts against "10" detaches the
					// footer, and onScroll then stops because it needs exactly one footer; a full
					// page of 10 shows the footer so reaching it fetches the next page.
					if (posts.size() < Integer.parseInt(pageSize)) {
						if (themeListView.getFooterViewsCount() == 1) {
							themeListView.removeFooterView(loadMoreView);
						}
					} else {
						if (loadMoreView.getVisibility() == View.GONE) {
							loadMoreView.setVisibility(View.VISIBLE);
						}
					}
				} else {
					if (themeListView.getFooterViewsCount() == 1) {
						themeListView.removeFooterView(loadMoreView);
					}
				}
				themeAdapter.notifyDataSetChanged();
			} else if ("01".equals(retCode)) {
				this.showToast(response.retMsg);
			}
		} else if (data instanceof TopicListResponse) {
			// Same paging rules as the TopicListResponse2 branch, reading the posts from topicList
			// instead of topics.
			TopicListResponse response = (TopicListResponse) data;
			String retCode = response.retCode;
			if ("00".equals(retCode)) {
				page++;
				List posts = response.topicList;
				if (posts != null && posts.size() > 0) {
					topicList.addAll(posts);
					postItems.addAll(PostMapHelper.toPostMaps(posts));
					if (posts.size() < Integer.parseInt(pageSize)) {
						if (themeListView.getFooterViewsCount() == 1) {
							themeListView.removeFooterView(loadMoreView);
						}
					} else {
						if (loadMoreView.getVisibility() == View.GONE) {
							loadMoreView.setVisibility(View.VISIBLE);
						}
					}
				} else {
					if (themeListView.getFooterViewsCount() == 1) {
						themeListView.removeFooterView(loadMoreView);// 没有数据就隐藏
					}
				}
				themeAdapter.notifyDataSetChanged();
			} else if ("01".equals(retCode)) {
				this.showToast(response.retMsg);
			}

		}

	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		AppManager.getInstance();
		AppManager.addActivity(this);
		setContentView(R.layout.community_layout);
		// 控件初始化
		chooseClassLayout = (LinearLayout) this.findViewById(R.id.community_chooseClassLayout);
		// Parents get no class chooser and classNameText stays unset for them.
		if (AppState.loginRole == 1) {
			chooseClassLayout.setVisibility(View.GONE);// 隐藏班级选择
		}else if(AppState.loginRole == 0){
			classNameText = (TextView) this.findViewById(R.id.community_classNameText);
			classNameText.setOnClickListener(new ClassPopupShowListener(this));// 班级文字点击事件
		}
		themeListView = (ListView) this.findViewById(R.id.community_themeListView);
		publishPostBtn = (Button) this.findViewById(R.id.community_publishPostBtn);
		myPostBtn = (Button) this.findViewById(R.id.community_myPostBtn);

		// 初始化底部的加载更多的布局
		loadMoreView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.footview, null);

		// The footer starts attached but hidden and becomes visible only after a full page
		// arrives, which is what onScroll waits for.
		themeListView.addFooterView(loadMoreView);
		loadMoreView.setVisibility(View.GONE);// 开始设置为不可见
		chooseClassView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.teacher_chooseclass, null);// 班级选择窗口初始化
		popupWindow = new PopupWindow(chooseClassView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(false);

		themeListView.setOnItemClickListener(new ClassCommunityItemClickListener(this));

		publishPostBtn.setOnClickListener(new ClassCommunityPublishListener(this));// 发布按钮
		myPostBtn.setOnClickListener(new MyPostClickListener(this));// 我的帖子点击事件

	}

	/** 重新加载前恢复隐藏的加载更多 */
	void resetFooter() {
		// A short or empty page detaches the footer, so it is re-added when missing and hidden
		// until the next full page.
		if (themeListView.getFooterViewsCount() == 0) {
			themeListView.addFooterView(loadMoreView);
		}
		loadMoreView.setVisibility(View.GONE);
	}

	private void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/** 当前activity暂停 */
	@Override
	protected void onPause() {
		super.onPause();
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	/** 重新开始activity或者界面 */
	@Override
	protected void onResume() {
		super.onResume();
		// Every resume starts over from page 1 with empty lists and hasMore false, so returning to
		// this screen reloads the whole list.
		if (page != 1) {
			page = 1;
		}
		if (postItems != null && !postItems.isEmpty()) {
			postItems.clear();
		}
		topicList.clear();
		if (hasMore) {
			hasMore = false;
		}
		resetFooter();
		if (!firstLoad) {
			firstLoad = true;
		}
		if (AppState.loginRole == 0) {
			teacherInfo = AppState.teacherInfo;
			Intent data = this.getIntent();
			// A "publishOver" intent carries the class to show in its className, classno and
			// classList extras, so the class list request is skipped.
			if ("publishOver".equals(data.getAction())) {
				className = data.getStringExtra("className");
				classNameText.setText(className);
				classNo = data.getStringExtra("classno");
				classList = data.getParcelableArrayListExtra("classList");
				this.showChooseClassPopup(classList);
				this.loadPosts(classNo, page);
			} else {
				ClassListRequest request = new ClassListRequest();
				request.setTeacherId(teacherInfo.teacherId);
				request.setXxCode(teacherInfo.schoolCode);// 加载班级类别
				this.loadData(request, this.getString(R.string.xxt_get_classroom));
			}
		} else if (AppState.loginRole == 1) {
			parentInfo = AppState.parentInfo;
			// Parents have no chooser; their class comes from AppState.currentChild.
			classNo = AppState.currentChild.getClassNo();
			this.loadPosts(classNo, page);
		}
		// A new adapter is made on each resume over the cleared postItems; the four keys fill the
		// name, topic, publish time and reply count views in that order.
		themeAdapter = new ThemeListAdapter(this, postItems, new String[] { "name", "topic", "time", "replyTimes" }, new int[] {
				R.id.themelist_nameText, R.id.themelist_themeText, R.id.themelist_pubtimeText, R.id.themelist_replyTimesView });
		themeListView.setAdapter(themeAdapter);
		themeListView.setOnScrollListener(this);
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// True when the last row, footer included, is on screen: first 5, 6 visible and 11 total
		// (10 posts plus footer) gives 11. Loading also needs a visible attached footer and
		// hasMore, which is cleared first so repeated scroll callbacks send one request until
		// onDataLoaded sets it again.
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			if (totalItemCount != 0 && loadMoreView.getVisibility() == View.VISIBLE && themeListView.getFooterViewsCount() == 1) {
				if (hasMore) {
					hasMore = false;
					loadPosts(classNo, page);
				}
			}

		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	// 触屏事件处理
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 判断是否点击
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 判断popview是否显示
			if (popupWindow != null) {
				// Any touch-down that reaches the activity closes an open class chooser.
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}
		}

		return super.onTouchEvent(event);
	}

}
