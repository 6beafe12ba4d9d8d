/*
 * Send form for messages to relationship contacts. Recipients come back from ChooseTeamActivity or
 * BroseListActivity through onActivityResult, which fills selectedPersons, the name chips in
 * selectedContainer and the mobile numbers in selectedMobiles, and these three must stay in step.
 * sendMessage, called from ConfirmSubmitListener with a list of mobiles, posts a
 * FamilyOASendRequest through loadData. onDataLoaded handles both send replies and search replies
 * and opens the browse list when a search returns rows.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.api.ActionResultResponse;
import com.neusoft.education.api.FamilyOASendRequest;
import com.neusoft.education.api.RelationOAListResponse;
import com.neusoft.education.api.TeacherInfoResponse;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.vo.schoolpaper.RelationshipOAListVO;

import java.util.ArrayList;
import java.util.List;

public class RelationshipOAActivity extends BaseActivity {
	/**接收人*/
	EditText chooseEditText;
	/**搜索按钮*/
	private Button searchButton;
	/**全部按钮*/
	private Button chooseAllButton;
	/**浏览*/
	private Button browseListButton;
	
	/**选中通讯录中人数*/
	TextView chooseCountText;
	/**通讯录中可以横向滚动的条目选择的已选条目*/
	LinearLayout selectedContainer;
	/**
	 * 保存选中通讯录中的集合
	 */
	List selectedPersons;
	/**
	 * Mobile numbers of the current recipients: onActivityResult refills it,
	 * RemoveRelationshipItemListener drops one number per removed chip, and a "00" send reply
	 * empties it.
	 */
	List selectedMobiles = new ArrayList();
	/**输入内容*/
	EditText contentsEditText;
	
	/**提交按钮*/
	private Button submitButton;
	
	/**
	 * Static bridge that lets listeners in this package show a toast through the private
	 * showToast.
	 */
	static void showTips(RelationshipOAActivity activity, String tips) {
		activity.showToast(tips);
	}
	
	/**用"/"拼接接收人并提交发送请求*/
	static void sendMessage(RelationshipOAActivity activity, List tellList) {
		StringBuffer buffer = new StringBuffer();
		if (tellList != null && tellList.size() > 0) {
			int size = tellList.size();
			for (int j = 0; j < size; j++) {
				String str = (String) tellList.get(j);
				buffer.append(str);
				buffer.append("/");
			}
		}
		// Every number is followed by "/", so the last one is dropped: ["a", "b"] gives "a/b/" and
		// then "a/b"; the list must hold at least one entry.
		String selected = buffer.deleteCharAt(buffer.length() - 1).toString();
		FamilyOASendRequest request = new FamilyOASendRequest();
		// The sender fields are read from AppState.teacherInfo, so a teacher must be set before
		// a send.
		TeacherInfoResponse info = AppState.teacherInfo;
		String teacherId = info.teacherId;
		request.setTeacherId(teacherId);
		String teacherName = info.teacherName;
		request.setTeacherName(teacherName);
		String xxCode = info.schoolCode;
		request.setXxCode(xxCode);
		// The message body is whatever contentsEditText holds when the send is made, and it is
		// cleared only after a "00" reply.
		String msgStr = activity.contentsEditText.getText().toString();
		request.setMsg(msgStr);
		request.setTellList(selected);
		String tips = activity.getString(R.string.color_billdetail_submit);
		activity.loadData(request, tips);
	}
	
	/**弹出信息*/
	private void showToast(String tips){
		Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();
	}
	
    @Override
	public final void onDataLoaded(BaseResponse response) {
		super.onDataLoaded(response);
		if (response == null) {
			showToast(getString(R.string.xxt_post_fail));
			return;
		}
		if (response instanceof TimeoutResponse) {
			showToast(getString(R.string.xxt_post_timeout));
			return;
		}
		if (response instanceof ActionResultResponse) {
			ActionResultResponse res = (ActionResultResponse) response;
			String resCode = res.retCode;
			if ("00".equals(resCode)) { // 发送成功
				contentsEditText.setText("");
				// The recipients start empty again for the next message.
				selectedMobiles.clear();
				selectedContainer.removeAllViews();
				chooseCountText.setText("0");
				showToast(getString(R.string.xxt_send_success));
			} else if ("01".equals(resCode)) {// 发送失败
				showToast(res.retMsg);
			}
		} else if (response instanceof RelationOAListResponse) {
			RelationOAListResponse rOAListResponse = (RelationOAListResponse) response;
			String resCode = rOAListResponse.retCode;
			if ("00".equals(resCode)) { // 查询成功
				// 跳转到浏览界面
				if (rOAListResponse.relationList != null && 
						rOAListResponse.relationList.size() > 0) {
					// The rows go under "searchResult" with action "searchOver" and "whichOA" 1,
					// and request code 1 brings the choice back to onActivityResult.
					Intent intent = new Intent();
					intent.setAction("searchOver");
					intent.putExtra("whichOA", 1);
					intent.putParcelableArrayListExtra("searchResult", (ArrayList) rOAListResponse.relationList);
					intent.setClass(this, BroseListActivity.class);
					startActivityForResult(intent, 1);
				} else {
					showToast(getString(R.string.xxt_query_result_null));
				}
			} else if ("01".equals(resCode)) {// 查询失败
				showToast(rOAListResponse.retMsg);
			}
		}
	}
    
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Only request code 1 with action "chooseTeamBack" is read, and resultCode is not checked.
    	// An empty or missing "choicePerson" list replaces selectedPersons but leaves the old
    	// chips and selectedMobiles as they were.
    	if (requestCode == 1) {
    		if (data != null && "chooseTeamBack".equals(data.getAction())) {
    			selectedPersons = data.getParcelableArrayListExtra("choicePerson");
    			if (selectedPersons != null && selectedPersons.size() > 0) {
    				if (selectedContainer.getChildCount() != 0) {
    					selectedContainer.removeAllViews();
    				}
    				// The new choice replaces the shown one, so the names sent go with it.
    				selectedMobiles.clear();
    				if (selectedPersons != null && selectedPersons.size() > 0) {
    					// Null entries are removed in place, and stepping i and size back makes
    					// the loop read the element that slid into slot i; for [A, null, B], B
    					// moves to index 1 and is read next.
    					for (int i = 0, size = selectedPersons.size(); i < size; i++) {
    						if (selectedPersons.get(i) != null) {
    							TextView textView = (TextView)LayoutInflater.from(this).inflate(R.layout.horizontal_textlayout, null);
    							textView.setText(((RelationshipOAListVO)selectedPersons.get(i)).getName());
    							textView.setPadding(10, 0, 10, 0);
    							// Each chip's id is its index in the trimmed selectedPersons, and
    							// RemoveRelationshipItemListener uses that id to find the mobile
    							// to drop.
    							textView.setId(i);
    							textView.setOnClickListener(new RemoveRelationshipItemListener(this));
    							selectedContainer.addView(textView);
    							selectedMobiles.add(((RelationshipOAListVO)selectedPersons.get(i)).getMobile());
    						} else {
    							selectedPersons.remove(i);
    							i--;
    							size--;
    						}
    					}
    					// The count is the number of non-null people kept, which equals the number
    					// of chips just added.
    					chooseCountText.setText(String.valueOf(selectedPersons.size()));
    				}
    			}
    		}
    	}
    }
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance();
		AppManager.addActivity(this);
        // oa_body_layout is shared with SchoolOAActivity, so both screens find the same view ids
        // and differ only in the listeners attached below.
        setContentView(R.layout.oa_body_layout);
        
        chooseEditText = (EditText) findViewById(R.id.oa_chooseEdit);
        searchButton = (Button) findViewById(R.id.oa_searchBtn);
        chooseAllButton = (Button) findViewById(R.id.oa_chooseAllBtn);
        browseListButton = (Button) findViewById(R.id.oa_browseListBtn);
        
        chooseCountText = (TextView) findViewById(R.id.oa_chooseCountText);
        selectedContainer = (LinearLayout) findViewById(R.id.oa_horizontalLinearLayout);
        
        contentsEditText = (EditText) findViewById(R.id.oa_contentsMsgEdit);
        submitButton = (Button) findViewById(R.id.oa_subimtBtn);
        
        searchButton.setOnClickListener(new RelationshipSearchClickListener(this));
        chooseAllButton.setOnClickListener(new ChooseRelationshipTeamListener(this));
        browseListButton.setOnClickListener(new BrowseRelationshipListListener(this));
        submitButton.setOnClickListener(new RelationshipSendClickListener(this));
    }
}
