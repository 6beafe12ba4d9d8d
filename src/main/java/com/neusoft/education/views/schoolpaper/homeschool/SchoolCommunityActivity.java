/*
 * Lists school-level posts (post type 1, empty class number) page by page and loads more when the
 * list is scrolled to its end. onResume resets the paging state, re-attaches the footer, requests
 * page 1 and installs a new ThemeListAdapter over postList. onDataLoaded adds each page's posts
 * and decides whether the footer stays. onScroll asks for the next page only when the footer is
 * attached and visible and hasMore is set, and every response raises hasMore again, failures
 * included.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.api.ParentStudentsResponse;
import com.neusoft.education.api.ParentTopicListRequest;
import com.neusoft.education.api.TeacherInfoResponse;
import com.neusoft.education.api.TopicListRequest;
import com.neusoft.education.api.TopicListResponse;
import com.neusoft.education.api.TopicListResponse2;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.ui.adapter.ThemeListAdapter;
import com.neusoft.education.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

public class SchoolCommunityActivity extends BaseActivity implements AbsListView.OnScrollListener{
	private Button publishPostButton;
	private Button myPostButton;
	private LinearLayout chooseClassLayout;
	ListView themeListView;
	private LinearLayout  footerView;
	private ThemeListAdapter adapter;
	 /**
	  * Converted post rows shown by the adapter. The list grows page by page and is emptied in
	  * onResume.
	  */
	 private List postList=new ArrayList();
	 private  TeacherInfoResponse teacherInfo;
     private PostMapHelper converter = new PostMapHelper();
     /**
      * Next page to request, reset to 1 on each resume and raised after each "00" list answer.
      */
     private int pageIndex=1;
	 private String pageSize="10";
	 /**
	  * Raw topic objects from every loaded page, in the order they arrived, while postList holds
	  * their converted maps.
	  */
	 List allPosts=new ArrayList();
	 private  ParentStudentsResponse parentInfo;
	 /**
	  * Gates scroll-triggered loading. onScroll clears it before sending a request, and it is set
	  * again when the response arrives. This keeps one page request in flight at a time.
	  */
	 private 	boolean  hasMore=false;
	 List classes;
	 /** 校本帖子不属于班级，班级号为空 */
	 String selectedClassNo = "";
	 String classNo;
	 /** 班级名称 */
	 String className;
	 private LinearLayout  chooseClassView;
	 private PopupWindow chooseClassPopup;
	 /**
	  * Always requests post type 1 with an empty class number. Only page 1 shows a loading message.
	  */
	 private void loadPage(int curPage){
		 // Role 0 asks with teacher id and school code, and role 1 with the parent's mobile and
		 // the current child's school code. onResume must set teacherInfo or parentInfo first.
		 if(AppState.loginRole == 0){
			 TopicListRequest ThemeListRequest=new TopicListRequest();
			 ThemeListRequest.setClassNo("");
			 ThemeListRequest.setCurPage(String.valueOf(curPage));
			 ThemeListRequest.setPageCount(pageSize);
			 ThemeListRequest.setPostType(String.valueOf(1));
			 ThemeListRequest.setTeacherId(teacherInfo.teacherId);
			 ThemeListRequest.setXxCode(teacherInfo.schoolCode);
			 if (curPage == 1) {
					loadData(ThemeListRequest, getString(R.string.xxt_load_post_list));
				} else {
					loadData(ThemeListRequest, null);
				}
		 }else if(AppState.loginRole==1){
				ParentTopicListRequest parentTopicRequest=new ParentTopicListRequest();
				parentTopicRequest.setParentMobile(parentInfo.parentMobile);
				parentTopicRequest.setPostType(String.valueOf(1));
				parentTopicRequest.setSchoolCode(AppState.currentChild.getXxCode());
			     parentTopicRequest.setClassNo("");
			     parentTopicRequest.setCurPage(String.valueOf(curPage));
			     parentTopicRequest.setPageCount(pageSize);
				if(curPage==1){
					loadData(parentTopicRequest, getString(R.string.xxt_load_post_list));
				}else{
					loadData(parentTopicRequest, null);
				}
			}
	 }
	 private void showToast(String toastText){
			Toast.makeText(this,toastText,Toast.LENGTH_SHORT).show();
		}
	 @Override
	 public final void onDataLoaded(BaseResponse result) {
		 super.onDataLoaded(result);
		 // Raised before any checks, so a failed or timed-out request still lets the next scroll
		 // try again.
		 hasMore=true;
		 if (result == null) {
			 showToast(getString(R.string.xxt_post_fail));
				return;
		 } else if (result instanceof TimeoutResponse) {
				showToast(getString(R.string.xxt_post_timeout));
				return;
		}else if(result instanceof TopicListResponse2){
			TopicListResponse2 themResp=(TopicListResponse2) result;
			 String retCode=themResp.retCode;
			 if("00".equals(retCode)){
				 pageIndex++;
				  List newpostList=themResp.topics;
				  if(newpostList!=null && newpostList.size() > 0 ) {
		            	allPosts.addAll(newpostList);
		            	converter = new PostMapHelper();
		            	postList.addAll(PostMapHelper.toPostMaps(newpostList));
		            	adapter.notifyDataSetChanged();
		            // A short page ends paging. With pageSize "10", 6 posts remove the footer, and
		            // onScroll then stops because it needs exactly one footer; 10 posts keep the
		            // footer visible for another load.
		            if(newpostList.size() < Integer.parseInt(pageSize)){
						if(themeListView.getFooterViewsCount()==1){
							themeListView.removeFooterView(footerView);
						}
					}else{
					      if(footerView.getVisibility()==View.GONE){
					         footerView.setVisibility(View.VISIBLE);
					          }
					}
		          }  
				  else{
		        		// An empty or null page also removes the footer.
		        		if(themeListView.getFooterViewsCount()==1){
		        			themeListView.removeFooterView(footerView);
		        		}
		          }
			 }else if("01".equals(retCode)){
				 showToast(themResp.retMsg);
			 }
			
		}else if(result instanceof TopicListResponse){
			TopicListResponse themResp=(TopicListResponse) result;
			 String retCode=themResp.retCode;
			 if("00".equals(retCode)){
				 pageIndex++;
				  List newpostList=themResp.topicList;
				  if(newpostList!=null && newpostList.size() > 0 ) {
		            	allPosts.addAll(newpostList);
		            	converter = new PostMapHelper();
		            	postList.addAll(PostMapHelper.toPostMaps(newpostList));
		            	adapter.notifyDataSetChanged();
		            if(newpostList.size() < Integer.parseInt(pageSize)){
						if(themeListView.getFooterViewsCount()==1){
							themeListView.removeFooterView(footerView);
						}
					}else{
					      if(footerView.getVisibility()==View.GONE){
					         footerView.setVisibility(View.VISIBLE);
					          }
					}
		          }  
				  else{
		        		if(themeListView.getFooterViewsCount()==1){
		        			themeListView.removeFooterView(footerView);
		        		}
		          }
			 }else if("01".equals(retCode)){
				 showToast(themResp.retMsg);
			 }
			
		} 
	}

	 /**
	  * Sets up the views, the footer and a class-choice popup whose layout is hidden. No data is
	  * requested here because onResume does that.
	  */
	 protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			AppManager.getInstance();
			AppManager.addActivity(this);
			setContentView(R.layout.community_layout);
			
			chooseClassLayout=(LinearLayout) findViewById(R.id.community_chooseClassLayout);
			chooseClassLayout.setVisibility(View.GONE);
			themeListView=(ListView) findViewById(R.id.community_themeListView);
			publishPostButton=(Button) findViewById(R.id.community_publishPostBtn);
			myPostButton=(Button) findViewById(R.id.community_myPostBtn);
			 
			 LayoutInflater inflater = LayoutInflater.from(this);
		     footerView = (LinearLayout)inflater.inflate(R.layout.footview, null);
		     themeListView.addFooterView(footerView);
		     // The footer starts hidden, so onScroll ignores the list end until a full page makes
		     // it visible.
		     footerView.setVisibility(View.GONE);  
		     
		     chooseClassView=(LinearLayout) inflater.inflate(R.layout.teacher_chooseclass, null);
		     chooseClassPopup = new PopupWindow(chooseClassView,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		     chooseClassPopup.setOutsideTouchable(true);
		     chooseClassPopup.setFocusable(false);
			
			themeListView.setOnItemClickListener(new CommunityPostItemClickListener(this));
			publishPostButton.setOnClickListener(new SchoolPublishClickListener(this));
			 myPostButton.setOnClickListener(new CommunityMyPostClickListener(this));
		}
	
	 @Override
		protected void onPause() {
			super.onPause();
			// A showing popup is dismissed on pause so it does not stay attached while the
			// activity is in the background.
			if(null != chooseClassPopup && chooseClassPopup.isShowing()){
				chooseClassPopup.dismiss();
			}
		}
	 
	 /**
	  * Every visit starts from page 1. The state is cleared, the footer is re-attached if a short
	  * page removed it, and it is hidden until a full page arrives.
	  */
	 protected void onResume() {
			super.onResume();
			if(pageIndex !=  1){
				pageIndex = 1;
			}
			if(postList!=null && !postList.isEmpty()){
				postList.clear();
			}
			allPosts.clear();
			if(hasMore){
				hasMore=false;
			}
			if(themeListView.getFooterViewsCount()==0){
				themeListView.addFooterView(footerView);
			}
			if(themeListView.getFooterViewsCount()==1&& footerView.getVisibility()==View.VISIBLE)
			{
			  footerView.setVisibility(View.GONE);
			}
			System.out.println("curpage--->"+pageIndex);
			// Any other role sends no request, but the adapter below is still installed over the
			// empty list.
			if(AppState.loginRole == 0){
				 teacherInfo=AppState.teacherInfo;
				 loadPage(pageIndex);
			  }else if(AppState.loginRole == 1){
				  parentInfo=AppState.parentInfo;
				    loadPage(pageIndex);
			 }
			 // The adapter is built after the request is sent, and onDataLoaded calls
			 // notifyDataSetChanged on it, so the answer must arrive after this point. The keys
			 // map each row's fields to the four text views.
			 adapter = new ThemeListAdapter(SchoolCommunityActivity.this,postList,
					 new String[]{"name","topic","time","replyTimes"},
					 new int[]{R.id.themelist_nameText,R.id.themelist_themeText,R.id.themelist_pubtimeText,R.id.themelist_replyTimesView});
			 
			 themeListView.setAdapter(adapter);
			 themeListView.setOnScrollListener(this);
		}

/**
 * totalItemCount includes the footer. With 10 posts loaded it is 11, so a first visible index of 5
 * with 6 rows visible gives 11 and triggers page 2.
 */
@Override
public void onScroll(AbsListView view, int firstVisibleItem,
		int visibleItemCount, int totalItemCount) {
	// load the next page once the footer is reached
	if ((firstVisibleItem + visibleItemCount) == totalItemCount
			&& totalItemCount != 0 && footerView.getVisibility() == View.VISIBLE  && themeListView.getFooterViewsCount() == 1 && hasMore) {
		// Cleared before sending so later scroll events do not request the same page again while
		// this one is in flight.
		hasMore = false;
		loadPage(pageIndex);
	}	
}
@Override
public void onScrollStateChanged(AbsListView view, int scrollState) {
		
}
}
