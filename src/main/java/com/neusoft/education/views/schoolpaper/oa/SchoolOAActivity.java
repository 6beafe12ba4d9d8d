/*
 * Send form for messages to school staff, mirroring RelationshipOAActivity on the same layout.
 * Recipients chosen in ChooseTeamActivity or BroseListActivity arrive in onActivityResult, which
 * keeps selectedPersons, the chips in selectedContainer and selectedMobiles in step. sendMessage
 * joins a list of mobiles and posts a SchoolOAGroupsRequest2 through loadData. onDataLoaded treats
 * an OperationResponse2 as the send result and a SchoolOAListResponse as a search result, opening
 * the browse list when a search returns rows.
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
import com.neusoft.education.api.SchoolOAListResponse;
import com.neusoft.education.api.OperationResponse2;
import com.neusoft.education.api.SchoolOAGroupsRequest2;
import com.neusoft.education.api.TeacherInfoResponse;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.vo.schoolpaper.SchoolOAListVO;

import java.util.ArrayList;
import java.util.List;

public class SchoolOAActivity extends BaseActivity {
	/**接收人*/
	EditText chooseEditText;
	/**搜索*/
	private Button searchButton;
	/**全部*/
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
	 * Teachers' mobile numbers for the current chips: refilled by onActivityResult, reduced by
	 * RemoveSchoolItemListener, and emptied by a "00" send reply.
	 */
	List selectedMobiles = new ArrayList();
	/**输入内容*/
	EditText contentsEditText;
	/**提交按钮*/
	private Button submitButton;
	
	/**
	 * Static bridge that lets package listeners reach the private showToast.
	 */
	static void showTips(SchoolOAActivity activity, String tips) {
		activity.showToast(tips);
	}
	
	/**用"/"拼接接收人并提交发送请求*/
	static void sendMessage(SchoolOAActivity activity, List tellList) {
		StringBuffer buffer = new StringBuffer();
		if (tellList != null && tellList.size() > 0) {
			int size = tellList.size();
			for (int j = 0; j < size; j++) {
				buffer.append((String) tellList.get(j));
				buffer.append("/");
			}
		}
		// The trailing "/" is cut off, so ["a", "b"] is sent as "a/b"; the list must hold at least
		// one entry for the cut to work.
		String selected = buffer.deleteCharAt(buffer.length() - 1).toString();
		SchoolOAGroupsRequest2 request = new SchoolOAGroupsRequest2();
		// The sender id, name and school code come from AppState.teacherInfo, which must be
		// set.
		TeacherInfoResponse info = AppState.teacherInfo;
		request.setTeacherId(info.teacherId);
		request.setTeacherName(info.teacherName);
		request.setXxCode(info.schoolCode);
		// The message is read from contentsEditText at send time and is cleared only after a "00"
		// reply.
		request.setMsg(activity.contentsEditText.getText().toString());
		request.setTellList(selected);
		activity.loadData(request, activity.getString(R.string.color_billdetail_submit));
	}
	
	private void showToast(String tips){
		Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();
	}
	
    @Override
	public final void onDataLoaded(BaseResponse response) {
		// A null reply counts as a failed post and a TimeoutResponse as a timeout. Otherwise
		// OperationResponse2 carries a send outcome and SchoolOAListResponse a search outcome;
		// only codes "00" and "01" act.
		super.onDataLoaded(response);
		if (response == null) {
			showToast(getString(R.string.xxt_post_fail));
			return;
		}
		if (response instanceof TimeoutResponse) {
			showToast(getString(R.string.xxt_post_timeout));
			return;
		}
		if (response instanceof OperationResponse2) {
			OperationResponse2 res = (OperationResponse2) response;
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
		} else if (response instanceof SchoolOAListResponse) {
			SchoolOAListResponse sOAListResponse = (SchoolOAListResponse) response;
			String resCode = sOAListResponse.retCode;
			if ("00".equals(resCode)) { // 查询成功
				// 跳转到浏览界面
				if (sOAListResponse.oaList != null && sOAListResponse.oaList.size() > 0) {
					// Search rows go under "searchResult" with action "searchOver" and "whichOA"
					// 0, and request code 1 routes the choice back to onActivityResult.
					Intent intent = new Intent();
					intent.setAction("searchOver");
					intent.putExtra("whichOA", 0);
					intent.putParcelableArrayListExtra("searchResult", (ArrayList) sOAListResponse.oaList);
					intent.setClass(this, BroseListActivity.class);
					startActivityForResult(intent, 1);
				} else {
					showToast(getString(R.string.xxt_query_result_null));
				}
			} else if ("01".equals(resCode)) {// 查询失败
				showToast(sOAListResponse.retMsg);
			}
		}
	}
    
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Only request code 1 with action "chooseTeamBack" is read, and resultCode is ignored. An
    	// empty or missing "choicePerson" list replaces selectedPersons while the old chips and
    	// mobiles stay.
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
    					// A null entry is removed and i and size are stepped back, so the element
    					// that slid into slot i is read next; [A, null, B] keeps A and B at ids 0
    					// and 1.
    					for (int i = 0, size = selectedPersons.size(); i < size; i++) {
    						if (selectedPersons.get(i) != null) {
    							TextView textView = (TextView)LayoutInflater.from(this).inflate(R.layout.horizontal_textlayout, null);
    							textView.setText(((SchoolOAListVO)selectedPersons.get(i)).getName());
    							textView.setPadding(10, 0, 10, 0);
    							// The chip id equals the person's index in the trimmed
    							// selectedPersons, and RemoveSchoolItemListener relies on it.
    							textView.setId(i);
    							textView.setOnClickListener(new RemoveSchoolItemListener(this));
    							selectedContainer.addView(textView);
    							selectedMobiles.add(((SchoolOAListVO)selectedPersons.get(i)).getTeacherMobile());
    						} else {
    							selectedPersons.remove(i);
    							i--;
    							size--;
    						}
    					}
    					// The count equals the non-null people kept, which is the number of chips
    					// added.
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
        // oa_body_layout is the same layout RelationshipOAActivity uses, so the view ids match and
        // only the attached listeners differ.
        setContentView(R.layout.oa_body_layout);
        chooseEditText = (EditText) findViewById(R.id.oa_chooseEdit);
        searchButton = (Button) findViewById(R.id.oa_searchBtn);
        chooseAllButton = (Button) findViewById(R.id.oa_chooseAllBtn);
        browseListButton = (Button) findViewById(R.id.oa_browseListBtn);
        
        chooseCountText = (TextView) findViewById(R.id.oa_chooseCountText);
        selectedContainer = (LinearLayout) findViewById(R.id.oa_horizontalLinearLayout);
        
        contentsEditText = (EditText) findViewById(R.id.oa_contentsMsgEdit);
        submitButton = (Button) findViewById(R.id.oa_subimtBtn);
        
        searchButton.setOnClickListener(new SearchClickListener(this));
        chooseAllButton.setOnClickListener(new ChooseTeamClickListener(this));
        browseListButton.setOnClickListener(new BrowseSchoolListListener(this));
        submitButton.setOnClickListener(new SchoolSendClickListener(this));
    }
}
