/*
 * Screen for writing a new post or editing an existing one, chosen by the intent action in
 * onCreate. For "editPost" the two edit fields are filled from the postItem extra. For "community"
 * the post type comes from the "from" extra, and for role 0 the class number comes from "classno".
 * sendNewPost and saveEditPost build role-specific requests, and onDataLoaded reacts by response
 * type. Two types show a confirmation dialog with the server message, and two others reopen
 * PostDetailActivity with postItem and close this screen.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;
import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.commons.widget.ThreeButtonDialog;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.api.ActionResponse;
import com.neusoft.education.api.BbsUpdateRequest;
import com.neusoft.education.api.SendNoteRequest;
import com.neusoft.education.api.SendParentNoteRequest;
import com.neusoft.education.api.UpdateNoteRequest;
import com.neusoft.education.api.OperationResponse;
import com.neusoft.education.api.ParentStudentsResponse;
import com.neusoft.education.api.ResultResponse;
import com.neusoft.education.api.ResultResponse2;
import com.neusoft.education.api.TeacherInfoResponse;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.vo.schoolpaper.PostInfo;

public class PublishPostActivity extends BaseActivity{
	private TextView titleView;
	private Button backButton;
	EditText themeEdit;
	EditText contentEdit;
	private Button submitButton;
	/**
	 * Post type that sendNewPost sends as text: -1 in edit mode, or the "from" extra in community
	 * mode (-2 when that extra is missing).
	 */
	int from;
	private String action;
	/**
	 * Class number from the "classno" extra, read only for role 0 in community mode. Role 1 takes
	 * the class from AppState.currentChild instead.
	 */
	String classNo;
	 TeacherInfoResponse teacherInfo;
	 ParentStudentsResponse parentInfo;
	 PostInfo postItem;
	 
	  /**
	   * Server message from a "00" answer, which showConfirmDialog reads from this field.
	   */
	  private String alertMessage;
	 /**
	  * Builds a one-button dialog titled home_page_alert that shows alertMessage. Its first button
	  * gets a PublishDoneListener, which is also handed the dialog.
	  */
	 private void showConfirmDialog() {
			int style=1;
			ThreeButtonDialog dialog=new ThreeButtonDialog(this,style, getString(R.string.home_page_alert),alertMessage,new String[]{getString(R.string.send_sure)});
	     dialog.show();
		 ((Button) dialog.buttons.get(0)).setOnClickListener(new PublishDoneListener(this,dialog));
	    }
	 String theme;
	 String content;
	 
	 /**
	  * Always asks for page 1 with size 10, independent of any paging state on the detail screen.
	  * Mode 1 takes the class id from AppState.currentChild.
	  */
	 static void saveEditPost(PublishPostActivity activity, PostInfo post) {
		 // Role 0 identifies itself by teacher id and school code, and role 1 by parent mobile and
		 // the current child's student id. Content, title, type and topic id come from the passed
		 // post in both cases.
		 if(AppState.loginRole == 0){
			 BbsUpdateRequest editPostRequest=new BbsUpdateRequest();
			 editPostRequest.setContent(post.getContent());
			 editPostRequest.setCurPage("1");
			 editPostRequest.setPageCount("10");
			 editPostRequest.setPostType(post.getPostType());
			 editPostRequest.setTeacherId(activity.teacherInfo.teacherId);
			 editPostRequest.setTitle(post.getTheme());
			 editPostRequest.setTopicId(post.getTopicId());
			 editPostRequest.setXxCode(activity.teacherInfo.schoolCode);
			 activity.loadData(editPostRequest, activity.getString(R.string.color_billdetail_submit));
		 }else if(AppState.loginRole == 1){
			 UpdateNoteRequest noteRequest=new UpdateNoteRequest();
			 noteRequest.setContent(post.getContent());
			 noteRequest.setCurPage("1");
			 noteRequest.setPageCount("10");
			 noteRequest.setParentMobile(activity.parentInfo.parentMobile);
			 noteRequest.setPostType(post.getPostType());
			 noteRequest.setStudentId(AppState.currentChild.getStudentId());
			 noteRequest.setTitle(post.getTheme());
			 noteRequest.setTopicId(post.getTopicId());
			 activity.loadData(noteRequest, activity.getString(R.string.color_billdetail_submit));
		 }
	 }

	 /**
	  * Reloads teacherInfo or parentInfo from AppState before building the request, so values cached
	  * in onCreate are not relied on. Mode 1 sends school, class and student details of
	  * AppState.currentChild instead of classNo.
	  */
	 static void sendNewPost(PublishPostActivity activity, String theme, String content) {
		 if(AppState.loginRole == 0){
			 activity.teacherInfo=AppState.teacherInfo;
			 SendNoteRequest newPost=new SendNoteRequest();
			 newPost.setTeacherId(activity.teacherInfo.teacherId);
			 newPost.setClassNo(activity.classNo);
			 newPost.setContent(content);
			 newPost.setPostType(String.valueOf(activity.from));
			 newPost.setTitle(theme);
			 newPost.setSchoolCode(activity.teacherInfo.schoolCode);
			 activity.loadData(newPost, activity.getString(R.string.color_billdetail_submit));
		 }else if(AppState.loginRole == 1){
			 activity.parentInfo=AppState.parentInfo;
			 SendParentNoteRequest noteRequest=new SendParentNoteRequest();
			 noteRequest.setXxCode(AppState.currentChild.getXxCode());
			 noteRequest.setContent(content);
			 noteRequest.setParentMobile(activity.parentInfo.parentMobile);
			 noteRequest.setPostType(String.valueOf(activity.from));
			 noteRequest.setClassNo(AppState.currentChild.getClassNo());
			 noteRequest.setStudentName(AppState.currentChild.getName());
			 noteRequest.setTitle(theme);
			 noteRequest.setStudentId(AppState.currentChild.getStudentId());
			 activity.loadData(noteRequest, activity.getString(R.string.color_billdetail_submit));
		 }
	 }

	 /**
	  * Null and TimeoutResponse only show a toast. In each typed branch "00" acts, "01" toasts
	  * retMsg, and other codes do nothing.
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
		 } else if(result instanceof ResultResponse){
			 ResultResponse newPost=(ResultResponse) result;
			 String retCode=newPost.retCode;
			 if("00".equals(retCode)){
				 // The message is stored first because showConfirmDialog reads it from the field.
				 alertMessage = newPost.retMsg;
				 showConfirmDialog();
			 }else if("01".equals(retCode)){
				 showToast(newPost.retMsg);
			 }
		} else if(result instanceof ActionResponse){
			 ActionResponse themResp=(ActionResponse) result;
			 String retCode=themResp.retCode;
			 if("00".equals(retCode)){
				 alertMessage = themResp.retMsg;
				 showConfirmDialog();
			 }else if("01".equals(retCode)){
				 showToast(themResp.retMsg);
			 }
		}else if(result instanceof OperationResponse){
			 OperationResponse editPost=(OperationResponse) result;
			 String retCode=editPost.retCode;
			 if("00".equals(retCode)){
				 // Passes postItem to PostDetailActivity, which requests the topic again when it
				 // receives it, then finishes this screen.
				 Intent intent = new Intent();
				 intent.putExtra("postItem", postItem);
				 intent.setClass(PublishPostActivity.this, PostDetailActivity.class);
				 startActivity(intent);
				 finish(); 
			 }else if("01".equals(retCode)){
				 showToast(editPost.retMsg);
			 }
		}else if(result instanceof ResultResponse2){
			ResultResponse2 newPost=(ResultResponse2) result;
			 String retCode=newPost.retCode;
			 if("00".equals(retCode)){
				 Intent intent = new Intent();
				 intent.putExtra("postItem", postItem);
				 intent.setClass(PublishPostActivity.this, PostDetailActivity.class);
				 startActivity(intent);
				 finish(); 
			 }else if("01".equals(retCode)){
				 showToast(newPost.retMsg);
			 }
		}
		 
	}

	

	
	 protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			AppManager.getInstance();
			AppManager.addActivity(this);
			setContentView(R.layout.edit_post);
			
			titleView=(TextView) findViewById(R.id.title);
			backButton=(Button) findViewById(R.id.editPost_backBtn);
			themeEdit=(EditText) findViewById(R.id.editPost_themeEdit);
			contentEdit=(EditText) findViewById(R.id.editPost_contentEdit);
			submitButton=(Button) findViewById(R.id.editPost_subimtBtn);
			
			backButton.setOnClickListener(new PublishCancelClickListener(this));
			submitButton.setOnClickListener(new PublishPostClickListener(this));
			
			 // Any other loginRole leaves both teacherInfo and parentInfo null.
			 if(AppState.loginRole == 0){
					 teacherInfo=AppState.teacherInfo;
					 
			  }else if(AppState.loginRole == 1){
				    parentInfo=AppState.parentInfo;
				    
			 }
			
			Intent intent = getIntent();
			action = intent.getAction();
			if("editPost".equals(action)){
				titleView.setText(R.string.xxt_edit_post);
				postItem=(PostInfo) intent.getSerializableExtra("postItem");
				// Edit mode fixes from at -1 and fills both fields from postItem, so the intent
				// must carry the "postItem" extra.
				from=-1;
				themeEdit.setText(postItem.getTheme());
				contentEdit.setText(postItem.getContent());
			}else if("community".equals(action)){
				// A missing "from" extra falls back to -2.
				from = intent.getIntExtra("from", -2);
				 if(AppState.loginRole == 0){
				   classNo=intent.getStringExtra("classno");
				 }
			}
		}

	 
	 void showToast(String toast)
	 {
		 Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
	 }
		
		@Override
		public void onPause() {   
			super.onPause();
			AnalyticsAgent.onPause(this);
		}

		@Override
		public void onResume() {
			super.onResume();
			AnalyticsAgent.onResume(this);
		}
}
