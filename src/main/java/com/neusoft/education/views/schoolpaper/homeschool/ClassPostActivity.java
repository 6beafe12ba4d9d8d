/*
 * Lists the logged-in teacher's or parent's own posts in pages of ten with a load-more footer,
 * restarting from page 1 on every resume. onCreate builds the footer and the adapter over
 * postItems once. onResume clears the rows, re-attaches and hides the footer, copies the role's
 * info from AppState and requests page 1. onDataLoaded appends each successful page and bumps
 * page, and onScroll requests the next page when the visible footer is reached and hasMore allows
 * it.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.neusoft.education.R;
import com.neusoft.education.api.MyBbsListRequest;
import com.neusoft.education.api.MyBbsListTeacherRequest;
import com.neusoft.education.api.PostListResponse;
import com.neusoft.education.api.PostListResponse2;
import com.neusoft.education.api.TeacherInfoResponse;
import com.neusoft.education.api.ParentStudentsResponse;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.ui.adapter.ThemeListAdapter;
import com.neusoft.education.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的帖子
 * */
public class ClassPostActivity extends BaseActivity implements AbsListView.OnScrollListener {
	/** 帖子列表 */
	ListView postListView;
	/**
	 * Created once in onCreate over postItems, so changing postItems and calling
	 * notifyDataSetChanged is what refreshes the list.
	 */
	private ThemeListAdapter adapter;
	/** 数据 */
	private List postItems = new ArrayList();
	private PostMapHelper postMapper = new PostMapHelper();
	/** 加载更多 */
	private LinearLayout loadMoreView;
	/** 第几页 */
	private int page = 1;
	/** 每页容量 */
	private String pageSize = "10";
	/** 主题列表 */
	List topicList = new ArrayList();
	/** 是否有更多帖子 */
	private boolean hasMore = false;
	/** 教师信息 */
	private TeacherInfoResponse teacherInfo;

	/** 家长的信息 */
	private ParentStudentsResponse parentInfo;

	/**
	 * Teachers (0) request their own posts by teacher id and school code. Parents (1) request by
	 * mobile, class, student and school from AppState.currentChild. Only page 1 passes a loading
	 * message.
	 */
	private void loadPosts(int curPage) {
		// Reads teacherInfo or parentInfo, which onResume copies from AppState just before the
		// first call; any loginRole other than 0 or 1 sends nothing.
		if (AppState.loginRole == 0) {
			MyBbsListTeacherRequest request = new MyBbsListTeacherRequest();
			request.setTeacherId(teacherInfo.teacherId);
			request.setPostType(String.valueOf(0));
			request.setSchoolCode(teacherInfo.schoolCode);
			request.setCurPage(String.valueOf(curPage));
			request.setPageCount(pageSize);
			if (curPage == 1) {
				this.loadData(request, this.getString(R.string.xxt_load_post_deteil));
			} else {
				this.loadData(request, null);
			}
		} else if (AppState.loginRole == 1) {
			MyBbsListRequest request = new MyBbsListRequest();
			request.setParentMobile(parentInfo.parentMobile);
			request.setClassNo(AppState.currentChild.getClassNo());
			request.setCurPage(String.valueOf(curPage));
			request.setPageCount(pageSize);
			request.setPostType(String.valueOf(0));
			request.setStudentId(AppState.currentChild.getStudentId());
			request.setSchoolCode(AppState.currentChild.getSchoolCode());
			if (curPage == 1) {
				this.loadData(request, this.getString(R.string.xxt_load_post_deteil));
			} else {
				this.loadData(request, null);
			}

		}

	}

	private void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onDataLoaded(BaseResponse data) {
		super.onDataLoaded(data);
		// Every response, failures too, lets the next scroll ask again; onScroll clears it before
		// each request, so only one request is pending.
		hasMore = true;
		if (data == null) {
			this.showToast(this.getString(R.string.xxt_post_fail));
		} else if (data instanceof TimeoutResponse) {
			this.showToast(this.getString(R.string.xxt_post_timeout));
		} else if (data instanceof PostListResponse2) {
			PostListResponse2 response = (PostListResponse2) data;
			String retCode = response.retCode;
			// "00" appends the page, "01" shows retMsg and other codes are ignored; page rises
			// even for an empty page, so it always names the next page.
			if ("00".equals(retCode)) {
				page++;
				List posts = response.posts;
				if (posts != null && posts.size() > 0) {
					topicList.addAll(posts);
					postItems.addAll(PostMapHelper.toPostMaps(posts));
					// Only a page of exactly pageSize shows the footer. A shorter non-empty page
					// leaves it as it was, so a visible footer lets the next scroll to the end ask
					// for one more page, and only an empty page detaches it: 10, then 4, then 0
					// posts make three requests.
					if (posts.size() == Integer.parseInt(pageSize)) {
						if (loadMoreView.getVisibility() == View.GONE) {
							loadMoreView.setVisibility(View.VISIBLE);
						}
					}
				} else {
					// Detaching the footer stops onScroll, which needs exactly one footer.
					if (postListView.getFooterViewsCount() == 1) {
						postListView.removeFooterView(loadMoreView);
					}
				}
				adapter.notifyDataSetChanged();
			} else if ("01".equals(retCode)) {
				this.showToast(response.retMsg);
			}
		} else if (data instanceof PostListResponse) {
			// Same rules as the PostListResponse2 branch, reading postList instead of posts.
			PostListResponse response = (PostListResponse) data;
			String retCode = response.retCode;
			if ("00".equals(retCode)) {
				page++;
				List posts = response.postList;
				if (posts != null && posts.size() > 0) {
					topicList.addAll(posts);
					postItems.addAll(PostMapHelper.toPostMaps(posts));
					if (posts.size() == Integer.parseInt(pageSize)) {
						if (loadMoreView.getVisibility() == View.GONE) {
							loadMoreView.setVisibility(View.VISIBLE);
						}
					}
				} else {
					if (postListView.getFooterViewsCount() == 1) {
						postListView.removeFooterView(loadMoreView);
					}
				}
				adapter.notifyDataSetChanged();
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
		this.setContentView(R.layout.postlist_layout);
		postListView = (ListView) findViewById(R.id.myPost_topicListView);
		// 加载更多
		loadMoreView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.footview, null);
		// The footer starts attached but hidden; onScroll loads only while it is visible.
		postListView.addFooterView(loadMoreView);
		loadMoreView.setVisibility(View.GONE);

		postListView.setOnItemClickListener(new ClassPostItemClickListener(this));
		adapter = new ThemeListAdapter(this, postItems, new String[] { "name", "topic", "time", "replyTimes" }, new int[] {
				R.id.themelist_nameText, R.id.themelist_themeText, R.id.themelist_pubtimeText, R.id.themelist_replyTimesView });
		postListView.setAdapter(adapter);

		// 滚动监听
		postListView.setOnScrollListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();

		if (page != 1) {
			page = 1;
		}
		// The adapter is told at once so the list drops old posts before page 1 is requested.
		if (postItems != null && !postItems.isEmpty()) {
			postItems.clear();
			adapter.notifyDataSetChanged();
		}
		topicList.clear();
		if (hasMore) {
			hasMore = false;
		}
		// An earlier empty page may have detached the footer; it is re-added and hidden so paging
		// can start again.
		if (postListView.getFooterViewsCount() == 0) {
			postListView.addFooterView(loadMoreView);
		}
		if (postListView.getFooterViewsCount() == 1 && loadMoreView.getVisibility() == View.VISIBLE) {
			loadMoreView.setVisibility(View.GONE);
		}
		// The role's info must be copied before loadPosts, which reads it.
		if (AppState.loginRole == 0) {
			teacherInfo = AppState.teacherInfo;
		} else if (AppState.loginRole == 1) {
			parentInfo = AppState.parentInfo;
		}
		this.loadPosts(page);
	}

	/** 滚动事件 */
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Last row, footer included, is on screen: 0 + 11 == 11 with 10 posts and the footer;
		// hasMore is cleared before the request so repeated scroll callbacks send it only once.
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			// 最后一条可见时
			if (totalItemCount != 0 && loadMoreView.getVisibility() == View.VISIBLE && postListView.getFooterViewsCount() == 1) {
				if (hasMore) {
					hasMore = false;
					this.loadPosts(page);
				}
			}
		}

	}

	/** 滚动状态 */
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

}
