/*
 * Lists school community posts ten per page for the logged-in teacher or parent, growing the list
 * as the user scrolls. onResume clears everything and requests page 1. onDataLoaded appends each
 * returned page to both the raw postList and the display maps in posts, advances page, and shows
 * the footer after a full page. onScroll asks for the next page when the last row is visible, the
 * footer is showing and hasMore permits. The adapter reads posts, so each change to it is followed
 * by notifyDataSetChanged.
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
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.api.MyBbsListRequest;
import com.neusoft.education.api.MyBbsListTeacherRequest;
import com.neusoft.education.api.ParentStudentsResponse;
import com.neusoft.education.api.PostListResponse;
import com.neusoft.education.api.PostListResponse2;
import com.neusoft.education.api.TeacherInfoResponse;
import com.neusoft.education.ui.adapter.ThemeListAdapter;
import com.neusoft.education.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

//校本社区
public class SchoolPostActivity extends BaseActivity implements AbsListView.OnScrollListener{
	/**
	 * Source records for the two modes: teacherInfo when loginRole is 0,
	 * parentInfo when it is 1.
	 */
	ListView listView;
	private ThemeListAdapter adapter;
	/**
	 * This is the loading footer. onScroll treats its visibility as the sign that more pages may
	 * exist, and it is made visible only after a full page.
	 */
	private LinearLayout footerView;
	private TeacherInfoResponse teacherInfo;
	private ParentStudentsResponse parentInfo;

	/**
	 * Given to the adapter at creation, and afterwards only cleared or appended in place.
	 */
	private List posts = new ArrayList(); // 帖子列表
	private PostMapHelper postHelper = new PostMapHelper();
	/**
	 * Next page to request, counted from 1. It advances on each "00" reply, including an empty
	 * one, and is reset in onResume.
	 */
	private int page = 1;
	/**
	 * Kept as a string for the request, and parsed back to 10 to tell whether a reply filled a
	 * whole page.
	 */
	private String pageSize = "10";
	/**
	 * Raw post records in list order, kept beside the display maps in posts. The two grow
	 * together, page by page.
	 */
	List postList = new ArrayList();

	/**
	 * Gates paging on scroll. It is set after a non-empty page arrives or a request fails, and cleared before the next
	 * request is sent, so scrolling starts at most one request at a time.
	 */
	private boolean hasMore = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance();
		AppManager.addActivity(this);
		setContentView(R.layout.postlist_layout);
		
		// 帖子列表
		listView = (ListView) findViewById(R.id.myPost_topicListView);
		footerView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.footview, null);
		// The footer is added before setAdapter, which older ListView versions require for
		// footers. It stays hidden until a full page suggests there is more.
		listView.addFooterView(footerView);
		footerView.setVisibility(View.GONE);// 先隐藏
		
		listView.setOnItemClickListener(new SchoolPostItemClickListener(this));

		// Binds each map's name, topic, time and replyTimes keys to the matching row views, in
		// that order.
		adapter = new ThemeListAdapter(this, posts, new String[] { "name",
				"topic", "time", "replyTimes" }, new int[] {
				R.id.themelist_nameText, R.id.themelist_themeText,
				R.id.themelist_pubtimeText,R.id.themelist_replyTimesView});
		listView.setAdapter(adapter);
		// The activity itself handles scrolling so that onScroll can request the next page.
		listView.setOnScrollListener(this);
	}
	/**
	 * Each resume discards the loaded pages and starts again from page 1.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		// 重新初始化数据

		if (this.page != 1) {
			this.page = 1;
		}

		if (posts != null && posts.size() != 0)
			posts.clear();
		postList.clear();
		adapter.notifyDataSetChanged();
		// The footer is put back if an earlier empty page removed it, because onScroll only pages
		// while exactly one footer is attached.
		if (this.listView.getFooterViewsCount() == 0) {
			this.listView.addFooterView(footerView);
		}

		// Clearing hasMore stops any scroll from starting a second request before the page-1 reply
		// arrives.
		if (this.hasMore == true)
			hasMore = false;

		// The footer is hidden again until a full first page comes back.
		if (this.listView.getFooterViewsCount() == 1) {
			if (this.footerView.getVisibility() == View.VISIBLE) {
				this.footerView.setVisibility(View.GONE);
			}
		}
		
		// Any loginRole other than 0 or 1 leaves both sources unset, and loadPosts then
		// sends no request.
		if (AppState.loginRole == 0) {
			teacherInfo = AppState.teacherInfo;
		}else if (AppState.loginRole == 1) {
			parentInfo = AppState.parentInfo;
		}
		loadPosts(page);
	}
	
	/**
	 * Builds the list request for the current role with the given page, post type 1 and page size
	 * 10. Teachers are identified by teacher id and school code. Parents are identified by mobile
	 * number plus the current child's class, student id and school code.
	 */
	private void loadPosts(int page) {
		if (AppState.loginRole == 0) {
			MyBbsListTeacherRequest request = new MyBbsListTeacherRequest();
			request.setTeacherId(teacherInfo.teacherId);
			request.setPostType(String.valueOf(1));
			request.setSchoolCode(teacherInfo.schoolCode);
			request.setCurPage(String.valueOf(page));
			request.setPageCount(this.pageSize);

			// Only page 1 passes a progress message to loadData; later pages pass null.
			if (page == 1) {
				// 第一次加载，显示等待提示
				loadData(request, getString(R.string.xxt_load_post_deteil));
			} else {
				loadData(request, null);
			}

		}else if (AppState.loginRole == 1) {
			MyBbsListRequest request = new MyBbsListRequest();
			request.setParentMobile(parentInfo.parentMobile);
			// The parent branch requires AppState.currentChild to be set.
			request.setClassNo(AppState.currentChild.getClassNo());
			request.setCurPage(String.valueOf(page));
			request.setPageCount(this.pageSize);
			request.setPostType(String.valueOf(1));
			request.setStudentId(AppState.currentChild.getStudentId());
			request.setSchoolCode(AppState.currentChild.getSchoolCode());
			
			if (page == 1) {
				// 第一次加载，显示等待提示
				loadData(request, getString(R.string.xxt_load_post_deteil));
			} else {
				loadData(request, null);
			}
		}
	}
	
	
	private void showToast(String string) {
		Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Null and timeout replies show a toast and set hasMore. Because page was not advanced, a
	 * later scroll retries the same page.
	 */
	@Override
	public final void onDataLoaded(BaseResponse response) {
		super.onDataLoaded(response);
		if (response == null) {
			showToast(getString(R.string.xxt_post_fail));
			hasMore = true;
		} else if (response instanceof TimeoutResponse) {
			showToast(getString(R.string.xxt_post_timeout));
			hasMore = true;
		} else if (response instanceof PostListResponse2) {
			PostListResponse2 postRep = (PostListResponse2) response;
			if ("00".equals(postRep.retCode)) {// 返回00（加载成功）
				// page advances on any "00" reply. For example, after pages 1 and 2 come back,
				// page is 3.
				this.page++;

				List tempList = postRep.posts;
				if (tempList != null && tempList.size() > 0) {
					postList.addAll(tempList);
					this.posts.addAll(PostMapHelper.toPostMaps(tempList));
					// Only a reply of exactly 10 posts makes the footer visible, and a short reply
					// leaves it as it was. A short first page therefore stops paging. A short
					// later page leaves one more request, which comes back empty and removes the
					// footer.
					if (tempList.size() == Integer.parseInt(pageSize)) {
						if (this.footerView.getVisibility() == View.GONE) {
							this.footerView.setVisibility(View.VISIBLE);
						}
					}
					hasMore = true;
				} else {
					// On an empty page hasMore stays false and the footer goes, as in the class tab.
					if (this.listView.getFooterViewsCount() == 1) {
						this.listView.removeFooterView(footerView);
					}
				}

				// Runs after every "00" reply so the adapter sees the appended maps.
				adapter.notifyDataSetChanged();

			} else if ("01".equals(postRep.retCode)) {// 失败（服务器异常）
				showToast(postRep.retMsg);
				hasMore = true;
			}
		}else if (response instanceof PostListResponse) {
			PostListResponse postRep = (PostListResponse) response;
			if ("00".equals(postRep.retCode)) {// 返回00（加载成功）
				this.page++;

				List tempList = postRep.postList;
				if (tempList != null && tempList.size() > 0) {
					postList.addAll(tempList);
					this.posts.addAll(PostMapHelper.toPostMaps(tempList));
					if (tempList.size() == Integer.parseInt(pageSize)) {
						if (this.footerView.getVisibility() == View.GONE) {
							this.footerView.setVisibility(View.VISIBLE);
						}
					}
					hasMore = true;
				} else {
					if (this.listView.getFooterViewsCount() == 1) {
						this.listView.removeFooterView(footerView);
					}
				}

				adapter.notifyDataSetChanged();

			} else if ("01".equals(postRep.retCode)) {// 失败（服务器异常）
				showToast(postRep.retMsg);
				hasMore = true;
			}
		}
		
	}
	
	
	/**
	 * Left empty; paging is driven from onScroll alone.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// This is true when the last row, footer included, is on screen. For example, with 10
		// posts plus the footer the total is 11, which is reached by first 3 plus 8 visible.
		if ((firstVisibleItem + visibleItemCount == totalItemCount)
				&& totalItemCount != 0) {

			if (this.footerView.getVisibility() == View.VISIBLE
					&& this.listView.getFooterViewsCount() == 1) {
				if (hasMore == true) {
					hasMore = false;
					loadPosts(page);
				}
			}
		}
	}
	

}
