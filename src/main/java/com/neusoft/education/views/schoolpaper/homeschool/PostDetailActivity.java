/*
 * Shows one home-school topic with its replies, pages through the replies, and lets the user reply
 * to the topic or delete it. loadPage, sendReply and deletePost build a request for the current
 * role and hand it to loadData. Every answer comes back through onDataLoaded, which branches on
 * the response type. pageIndex, postList, adapter and footerView are shared state: detail pages
 * add to postList, reply answers replace it, and the footer shows only after a full page. postItem
 * must come from the intent before any request is built, and loadPage fills teacherInfo or
 * parentInfo, which deletePost and sendReply later read.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;
import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.api.DeleteNoteRequest;
import com.neusoft.education.api.DeleteTopicRequest;
import com.neusoft.education.api.ParentStudentsResponse;
import com.neusoft.education.api.PostReplyListResponse;
import com.neusoft.education.api.ReplyNoteRequest;
import com.neusoft.education.api.ReplyNoteSaveRequest;
import com.neusoft.education.api.StatusResponse;
import com.neusoft.education.api.StatusResponse3;
import com.neusoft.education.api.TeacherInfoResponse;
import com.neusoft.education.api.TopDetailListRequest;
import com.neusoft.education.api.TopParentListRequest;
import com.neusoft.education.api.TopicDetailResponse;
import com.neusoft.education.api.TopicDetailWithRepliesResponse;
import com.neusoft.education.api.TopicReplyResponse;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.ui.adapter.PostDetailAdapter;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.vo.schoolpaper.PostInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one topic with its replies. AppState.loginRole picks the request family: 0 uses
 * AppState.teacherInfo, 1 uses AppState.parentInfo and AppState.currentChild. Any other
 * value sends nothing.
 */
public class PostDetailActivity extends BaseActivity{
	
	private Button backButton;
	private Button homeButton;
	
	
	
	ListView replyListView;
	
	EditText commentEdit;
	Button publishCommentButton;
	
	 private PostDetailAdapter adapter;
	 /**
	  * loadPage copies teacherInfo and parentInfo from AppState, and deletePost and sendReply read
	  * these copies rather than AppState.
	  */
	 TeacherInfoResponse teacherInfo;
	 ParentStudentsResponse parentInfo;
	 /**
	  * The topic being shown, read from the "postItem" intent extra in onCreate and onNewIntent;
	  * its topic id goes into every request this screen builds.
	  */
	 PostInfo postItem ;
     /**
      * Footer row of the reply list, visible only while the last answer held a full pageSize of
      * replies.
      */
     LinearLayout footerView;
	 String commentText;
	 /**
	  * Reply rows converted by PostMapHelper.toMessageMaps. The adapter is built on this list, so
	  * the list is changed in place and then notifyDataSetChanged is called.
	  */
	 private List postList=new ArrayList();
	 /**
	  * Number of the next page to request. It starts at 1 and goes up by one for each "00" detail
	  * or reply answer.
	  */
	 int pageIndex=1; 
	 /**
	  * Kept as text because the requests take text, and onDataLoaded parses it to compare page
	  * lengths.
	  */
	 String pageSize="10";
	 private PostMapHelper converter = new PostMapHelper();
	 
	 	
	
	/**
	 * Reads teacherInfo or parentInfo from AppState again on every call. postItem must already be set.
	 * Mode 1 also needs AppState.currentChild. Only page 1 passes a loading message; later pages
	 * pass null.
	 */
	void loadPage(int curPage){
		// Role 0 identifies itself by teacherId and schoolCode from teacherInfo. Role 1 uses the
		// parent's mobile and the current child's school code.
		if(AppState.loginRole == 0){
			teacherInfo = AppState.teacherInfo;
			TopDetailListRequest topDtRequest=new TopDetailListRequest();
			topDtRequest.setCurPage(String.valueOf(curPage));
			topDtRequest.setPageCount(pageSize);
			topDtRequest.setTeacherId(teacherInfo.teacherId);
			topDtRequest.setTopicId(postItem.getTopicId());
			topDtRequest.setSchoolCode(teacherInfo.schoolCode);
			if(curPage ==  1){
				loadData(topDtRequest,getString(R.string.xxt_load_post_deteil));
			}else{
				loadData(topDtRequest,null);
			}
			
		}else if(AppState.loginRole == 1){
			parentInfo=AppState.parentInfo;
			TopParentListRequest topParRequest=new TopParentListRequest();
			topParRequest.setCurPage(String.valueOf(curPage));
			topParRequest.setPageCount(pageSize);
			topParRequest.setParentMobile(parentInfo.parentMobile);
			topParRequest.setTopicId(postItem.getTopicId());
			topParRequest.setXxCode(AppState.currentChild.getXxCode());
			if(curPage ==  1){
				loadData(topParRequest,getString(R.string.xxt_load_post_deteil));
			}else{
				loadData(topParRequest,null);
			}
		}
		
	}
	
	 /**
	  * Single callback for every request this screen sends. A null result or a TimeoutResponse
	  * only shows a toast and changes no state. Otherwise the response class picks the branch, and
	  * in each branch retCode "00" applies the result, "01" toasts retMsg and any other code is
	  * ignored.
	  */
	 @Override
	 public final void onDataLoaded(BaseResponse result) {
			 super.onDataLoaded(result);
			if (result == null) {
				  showToast(getString(R.string.xxt_post_fail));
					return;
			} else if (result instanceof TimeoutResponse) {
				showToast(getString(R.string.xxt_post_timeout));
				return;
			} else if (result instanceof TopicDetailWithRepliesResponse) {
				// This type is tested before TopicDetailResponse, so a response that is an
				// instance of both takes this branch.
				TopicDetailWithRepliesResponse detail=(TopicDetailWithRepliesResponse) result;
				 String retCode = detail.retCode;
				 if("00".equals(retCode)){
					 // The adapter is created only here, on the first successful page. The reply
					 // branches further down load the first page instead when it does not exist
					 // yet. postItem takes content and mobile from the server, so
					 // later requests built from postItem use the fresh topic.
					 if(pageIndex  == 1) {
				        	adapter = new PostDetailAdapter(this,postList,postItem);
				        	adapter.setButtonListeners(new EditPostClickListener(this),
										new PostDeleteClickListener(this));
				        	adapter.setThemeData(detail);
			        		replyListView.setAdapter(adapter);
			        		postItem.setContent(detail.content);
			        		postItem.setMobile(detail.mobile);
				      }
				        // The increment comes after the pageIndex == 1 test, so the first answer
				        // builds the adapter and the next scroll asks for page 2.
				        pageIndex++;
				        List newDiscList = detail.replies;
		        		if (newDiscList!=null && newDiscList.size() > 0 ) {
		        			postList.addAll(PostMapHelper.toMessageMaps(newDiscList));
		        			// A full page means more may follow. With pageSize "10", 10 replies
		        			// show the footer, while 7 replies hide it, as do an empty or null
		        			// list.
		        			if(newDiscList.size() >= Integer.parseInt(pageSize)){
								if(footerView.getVisibility()==View.GONE)
								{
									footerView.setVisibility(View.VISIBLE);
								}
		                     }else{
								footerView.setVisibility(View.GONE);
		                     }
		              	}else {
							footerView.setVisibility(View.GONE);
		              	}
		        		adapter.notifyDataSetChanged();
				  }else if("01".equals(retCode)){
					  showToast(detail.retMsg);
				  }
				return;
			} else if (result instanceof TopicDetailResponse) {
				// Handled like TopicDetailWithRepliesResponse: the first page builds the adapter
				// and takes content and mobile into postItem, and every page's replies are added
				// to postList.
				TopicDetailResponse detail=(TopicDetailResponse) result;
				 String retCode = detail.retCode;
				 if("00".equals(retCode)){
					 if(pageIndex  == 1) {
						 adapter = new PostDetailAdapter(this,postList,postItem);
						 adapter.setButtonListeners(new EditPostClickListener(this),new PostDeleteClickListener(this));
						 adapter.setThemeData(detail);
						 replyListView.setAdapter(adapter);
						 postItem.setContent(detail.content);
						 postItem.setMobile(detail.mobile);

				     }
				        pageIndex++;
				        List newDiscList = detail.replies;
		        		if (newDiscList!=null&&newDiscList.size() > 0 ) {
		        			postList.addAll(PostMapHelper.toMessageMaps(newDiscList));
		        			if(newDiscList.size() >= Integer.parseInt(pageSize)){
								if(footerView.getVisibility()==View.GONE)
								{
									footerView.setVisibility(View.VISIBLE);
								}
		                     }else{
		      					footerView.setVisibility(View.GONE);
		                     }
		              	}else {
		              		footerView.setVisibility(View.GONE);
		              	}
		        		adapter.notifyDataSetChanged();
				  }else if("01".equals(retCode)){
					  showToast(detail.retMsg);
				  }
				return;
			} else if(result instanceof StatusResponse3){
				 StatusResponse3 stateResp=(StatusResponse3) result;
				 String retCode=stateResp.retCode;
				 if("00".equals(retCode)){
					 backToList();
				 }else if("01".equals(retCode)){
					 showToast(stateResp.retMsg);
				 }
			}else if(result instanceof StatusResponse){
				 StatusResponse teaResp=(StatusResponse) result;
				 String retCode=teaResp.retCode;
				 if("00".equals(retCode)){
					 backToList();
				 }else if("01".equals(retCode)){
					 showToast(teaResp.retMsg);
				 }
			}else if(result instanceof TopicReplyResponse){
				 // A reply answer carries the first page of replies again, so postList is cleared
				 // and refilled instead of added to.
				 TopicReplyResponse newDis=(TopicReplyResponse) result;
				 String retCode=newDis.retCode;
				 if("00".equals(retCode)){
					 commentEdit.setText("");
					 if(publishCommentButton.getVisibility()==View.VISIBLE)
					 {
						 publishCommentButton.setVisibility(View.GONE);
					 }
					 // No adapter means no detail page has succeeded yet. The full first page is
					 // requested instead, and that answer builds the adapter.
					 if(adapter == null){
						 pageIndex = 1;
						 loadPage(pageIndex);
						 return;
					 }
					 // sendReply set pageIndex to 1 before sending, so this makes it 2, and the
					 // next scroll continues after the returned page.
					 pageIndex++;
			         postList.clear();
			         List newDiscList=newDis.replyList;
			         // The adapter gets the new replyTimes before notifyDataSetChanged redraws the
			         // list.
			         adapter.setReplyTimes(newDis.replyTimes);
		        	   if(newDiscList!=null && newDiscList.size() > 0 ) {
		        			postList.addAll(PostMapHelper.toMessageMaps(newDiscList));
		        			// Same footer rule as for detail pages: a full page of 10 keeps the
		        			// footer, and a shorter page hides it.
		        			if(newDiscList.size() >= Integer.parseInt(pageSize)){
		        				if(footerView.getVisibility()==View.GONE)
								{
									footerView.setVisibility(View.VISIBLE);
								}
								
		                    }else{
								footerView.setVisibility(View.GONE);
		                    }
		                   }else {
		                    	footerView.setVisibility(View.GONE);
		                    }
		        	   adapter.notifyDataSetChanged();
				 }else if("01".equals(retCode)){
					 showToast(newDis.retMsg);
				 }
			}else if(result instanceof PostReplyListResponse){
				PostReplyListResponse replyResp=(PostReplyListResponse) result;
				 String retCode=replyResp.retCode;
				 if("00".equals(retCode)){
					 commentEdit.setText("");
					 if(adapter == null){
						 pageIndex = 1;
						 loadPage(pageIndex);
						 return;
					 }
					 pageIndex++;
			         postList.clear();
			         List newDiscList=replyResp.replyList;
			         adapter.setReplyTimes(replyResp.replyTimes);
		        	   if(newDiscList!=null && newDiscList.size() > 0 ) {
		        			postList.addAll(PostMapHelper.toMessageMaps(newDiscList));
		        			  if(newDiscList.size() >= Integer.parseInt(pageSize)){
		        				if(footerView.getVisibility()==View.GONE)
								{
									footerView.setVisibility(View.VISIBLE);
								}
								
		                      }else{
								footerView.setVisibility(View.GONE);
		                      }
		                   }else {
								footerView.setVisibility(View.GONE);
		                    }
		        	   adapter.notifyDataSetChanged();
				 }else if("01".equals(retCode)){
					 showToast(replyResp.retMsg);
				 }
			}
			
		}
	 
	 /**
	  * Swaps in the post from the new intent. pageIndex and postList are reset here, so the
	  * request asks for the first page and the first-page branch builds a new adapter.
	  */
	 protected void onNewIntent(Intent intent) {
			super.onNewIntent(intent);
			postItem= (PostInfo) intent.getSerializableExtra("postItem");
			pageIndex = 1;
			postList.clear();
			// adapter is still null if no detail page has succeeded yet.
			if(adapter != null){
				adapter.notifyDataSetChanged();
			}
			loadPage(pageIndex);
			}
	 /**
	  * Wires the views and listeners, then requests page 1 for the topic passed in the "postItem"
	  * extra.
	  */
	 protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			AppManager.getInstance();
			AppManager.addActivity(this);
			setContentView(R.layout.post_detail);
			
			backButton=(Button) findViewById(R.id.postDetail_backBtn);
			homeButton=(Button) findViewById(R.id.postDetail_homeBtn);
			replyListView=(ListView) findViewById(R.id.postDetail_replayListView);
			commentEdit=(EditText) findViewById(R.id.postDetail_addCommentEdit);
			publishCommentButton=(Button) findViewById(R.id.postDetail_publishCommentBtn);
			
			LayoutInflater inflater = LayoutInflater.from(this);
			footerView = (LinearLayout)inflater.inflate(R.layout.footview, null);
			// The footer is attached before any adapter is set, which older ListView versions
			// require. It starts hidden until a full page arrives.
			replyListView.addFooterView(footerView);
			footerView.setVisibility(View.GONE);
			
			
			replyListView.setOnScrollListener(new PostDetailScrollListener(this));
			backButton.setOnClickListener(new PostDetailCloseClickListener(this));
			homeButton.setOnClickListener(new ChooseModuleClickListener(this));
			commentEdit.addTextChangedListener(new CommentTextWatcher(this));
			
			Intent intent = getIntent();
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			postItem=(PostInfo) intent.getSerializableExtra("postItem");
			// pageIndex is still 1 here, so this request is the first page and shows the loading
			// message.
			loadPage(pageIndex);
		}
	 /** 删除后回到帖子所在的社区（班级社区仍显示该班）；从我的帖子打开时只关闭 */
	 private void backToList() {
		 // Only an intent with action "community" reopens HomeSchoolActivity. The copied intent
		 // keeps its extras and gets action "publishOver" and FLAG_ACTIVITY_CLEAR_TOP.
		 if ("community".equals(getIntent().getAction())) {
			 startActivity(new Intent(getIntent()).setAction("publishOver").setClass(this, HomeSchoolActivity.class)
					 .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		 }
		 finish();
	 }
	 /** 发表评论时收起软键盘 */
	 void hideSoftKeyboard() {
		 ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
	 }
	 private void showToast(String toastText){
			Toast.makeText(this, toastText, Toast.LENGTH_SHORT).show();
		}
	 /**
	  * Each pause and resume is reported to AnalyticsAgent.
	  */
	 public void onPause() {
			super.onPause();
			AnalyticsAgent.onPause(this);
		}
	 public void onResume() {
			super.onResume();
			AnalyticsAgent.onResume(this);
		}
	 
	 /**
	  * Deletes the shown topic. Mode 0 sends the teacher's school code. Mode 1 sends the current
	  * child's school code and student id. A "00" answer ends up in the status branches of onDataLoaded, which
	  * go back to the list.
	  */
	 static void deletePost(PostDetailActivity activity) {
		 // Reads activity.teacherInfo or parentInfo, which loadPage fills, so loadPage must have
		 // run under the same role first.
		 if(AppState.loginRole == 0){
			 DeleteTopicRequest dltTdRequest=new DeleteTopicRequest();
			 dltTdRequest.setTeacherId(activity.teacherInfo.teacherId);
			 dltTdRequest.setTopicId(activity.postItem.getTopicId());
			 dltTdRequest.setXxCode(activity.teacherInfo.schoolCode);
			 activity.loadData(dltTdRequest, activity.getString(R.string.xxt_load_delete));
		 }else if(AppState.loginRole == 1){
				 DeleteNoteRequest dltRequest=new DeleteNoteRequest();
				 dltRequest.setParentMobile(activity.parentInfo.parentMobile);
				 dltRequest.setSchoolCode(AppState.currentChild.getXxCode());
				 dltRequest.setTopicId(activity.postItem.getTopicId());
				 dltRequest.setStudentId(AppState.currentChild.getStudentId());
				 
				 
				 activity.loadData(dltRequest, activity.getString(R.string.xxt_load_delete));
		 }
	 }
	 
	 /**
	  * Posts a comment and asks for the first page of replies again. The reply response then
	  * replaces postList with the list it returns.
	  */
	 static void sendReply(PostDetailActivity activity,String comment) {
		 // Reset before the request is built so curPage is "1"; the reply branch of onDataLoaded
		 // then moves pageIndex to 2.
		 activity.pageIndex = 1;
		 if(AppState.loginRole == 0){
			 ReplyNoteSaveRequest rpNoteRequest=new ReplyNoteSaveRequest();
			 rpNoteRequest.setTeacherId(activity.teacherInfo.teacherId);
			 rpNoteRequest.setContent(comment);
			 rpNoteRequest.setCurPage(String.valueOf(activity.pageIndex));
			 rpNoteRequest.setPageCount(activity.pageSize);
			 rpNoteRequest.setPostType(activity.postItem.getPostType());
			 rpNoteRequest.setTitle(activity.postItem.getTheme());
			 rpNoteRequest.setTopicId(activity.postItem.getTopicId());
			 rpNoteRequest.setXxCode(activity.teacherInfo.schoolCode);
			 activity.loadData(rpNoteRequest, activity.getString(R.string.xxt_load_reply));
		 }else if(AppState.loginRole == 1){
			 ReplyNoteRequest rNoteRequest=new ReplyNoteRequest();
			 rNoteRequest.setContent(comment);
			 rNoteRequest.setCurPage(String.valueOf(activity.pageIndex));
			 rNoteRequest.setPageCount(activity.pageSize);
			 rNoteRequest.setPostType(activity.postItem.getPostType());
			 rNoteRequest.setTitle(activity.postItem.getTheme());
			 rNoteRequest.setTopicId(activity.postItem.getTopicId());
			 rNoteRequest.setParentMobile(activity.parentInfo.parentMobile);
			 rNoteRequest.setXName(AppState.currentChild.getName());
			 rNoteRequest.setXxCode(AppState.currentChild.getXxCode());
			 
			 
			 activity.loadData(rNoteRequest, activity.getString(R.string.xxt_load_reply));
		 }

	}
	
	 
}
