/*
 * Shows a paged checklist of people, two per row, for one of two OA tabs chosen by the "whichOA"
 * extra: 1 uses relationship groups and 0 uses school groups. When started with the "searchOver"
 * action, it shows the "searchResult" list in one batch. Otherwise it requests the group list.
 * onDataLoaded then selects the first group, builds the filter popup and calls loadPeople, and
 * each member page comes back to onDataLoaded. Each page is appended to relationshipList or
 * schoolList and re-paired into rows, and its unchecked flags are added to the adapter by
 * refreshAdapter. currentPage moves on after each successful page, and the footer stays only while
 * pages come back full.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;
import com.neusoft.education.R;
import com.neusoft.education.api.GroupListRequest;
import com.neusoft.education.api.GroupMemberRequest;
import com.neusoft.education.api.LoverListResponse;
import com.neusoft.education.api.LoveGroupListResponse;
import com.neusoft.education.api.SchoolOAGroupListResponse;
import com.neusoft.education.api.SchoolOAGroupRequest;
import com.neusoft.education.api.SchoolOAGroupsRequest;
import com.neusoft.education.api.SchoolOATeacherListResponse;
import com.neusoft.education.api.TeacherInfoResponse;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.ui.adapter.ChooseGroupAdapter;
import com.neusoft.education.ui.adapter.ChoosePersonAdapter;
import com.neusoft.education.ui.adapter.LabelPopupAdapter;
import com.neusoft.education.ui.adapter.ObjectPopupAdapter;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.vo.schoolpaper.GroupChoice;
import com.neusoft.education.vo.schoolpaper.GroupVO;
import com.neusoft.education.vo.schoolpaper.ObjectOption;
import com.neusoft.education.vo.schoolpaper.PersonChoice;
import com.neusoft.education.vo.schoolpaper.RelationshipOAListVO;
import com.neusoft.education.vo.schoolpaper.SchoolOAListVO;

import java.util.ArrayList;
import java.util.List;

public class BroseListActivity extends BaseActivity {

	// 标题
	private TextView titleTextView;

	// 返回Button
	private Button backBtn;

	// 提交Button
	private Button submitBtn;

	/**
	 * Holds the paired rows; footview, added at its bottom, serves as the load-more indicator.
	 */
	ListView students;

	/**
	 * -1 when the extra is absent; no branch in onCreate, loadPeople, createPopupWindow or
	 * refreshAdapter matches it, so nothing is loaded or shown.
	 */
	int tabFlag;
	Button schoolButton;
	/**
	 * onDataLoaded unchecks this box whenever a new page arrives while it is checked.
	 */
	CheckBox allChooseCheckBox;

	// popupwindow对象
	PopupWindow popupWindow;

	/**
	 * Added in onCreate and removed in search mode; onDataLoaded adds it back or removes it
	 * depending on whether the last page was full.
	 */
	private LinearLayout footview;

	// 复选框选中存储
	List<Boolean> checkedStates;

	// 存放学校所有班级的列表
	List<GroupVO> relationshipGroups;
	// 存放关系所有班级的列表
	List<ObjectOption> schoolGroups;

	// 存放所有数据的列表
	List<RelationshipOAListVO> relationshipList = new ArrayList<RelationshipOAListVO>();
	/**
	 * Grows by one page per successful reply; pairSchoolItems may append a null to make its size
	 * even.
	 */
	List<SchoolOAListVO> schoolList = new ArrayList<SchoolOAListVO>();

	/**
	 * One-based page number sent as curPage; it is incremented after every "00" member reply, so
	 * the next loadPeople call asks for the following page.
	 */
	int currentPage = 1;

	/**
	 * Kept as a string because the requests take strings; onDataLoaded parses it to test for a
	 * full page. For example, 22 items keep the footer and 15 remove it.
	 */
	private String pageSize = "22";

	/**
	 * Set only in the non-search branch of onCreate; loadPeople reads teacherId and schoolCode
	 * from it.
	 */
	private TeacherInfoResponse response;

	List<RelationshipOAListVO> cachedItems = new ArrayList<RelationshipOAListVO>();
	List<GroupVO> cachedGroups = new ArrayList<GroupVO>();

	// 存放选中的班级
	GroupVO selectedRelationshipGroup;
	/**
	 * Set to the first group when a group list arrives; loadPeople sends its id.
	 */
	ObjectOption selectedSchoolGroup;

	ChoosePersonAdapter relationshipAdapter;
	/**
	 * Created lazily by refreshAdapter on its first call and reused for every later page.
	 */
	ChooseGroupAdapter schoolAdapter;

	// 用来判断是全部选中还是全部取消
	boolean autoChecking = false;

	// 两个一组分组后的数据集合
	List<PersonChoice> groupedLovers = new ArrayList<PersonChoice>();
	List<GroupChoice> groupedGroups = new ArrayList<GroupChoice>();

	boolean isLoading;

	// 选中的人员
	List<SchoolOAListVO> selectedSchools = new ArrayList<SchoolOAListVO>();
	List<RelationshipOAListVO> selectedRelationships = new ArrayList<RelationshipOAListVO>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance();
		AppManager.addActivity(this);
		setContentView(R.layout.choose_person);

		// 标题
		titleTextView = (TextView) findViewById(R.id.title);
		titleTextView.setText(getString(R.string.xxt_browsing_list));

		// 返回按钮
		backBtn = (Button) findViewById(R.id.back_btn);
		// 提交按钮
		submitBtn = (Button) findViewById(R.id.submit);
		// 过滤班级
		schoolButton = (Button) findViewById(R.id.choose_classes);
		students = (ListView) findViewById(R.id.students);
		allChooseCheckBox = (CheckBox) findViewById(R.id.choose_all);
		// The footer is added before any adapter is set, because older Android versions require
		// footers to be added before setAdapter.
		footview = (LinearLayout) LayoutInflater.from(BroseListActivity.this)
				.inflate(R.layout.footview, null);
		students.addFooterView(footview);

		// 设置返回按钮事件
		backBtn.setOnClickListener(new OpenOAActivityListener(this));

		// 设置提交按钮事件
		submitBtn.setOnClickListener(new ReturnResultClickListener(this));

		// /设置过滤按钮事件
		schoolButton.setOnClickListener(new ShowFilterPopupListener(this));

		allChooseCheckBox
				.setOnCheckedChangeListener(new SelectAllCheckListener(this));
		// 阅读列表设置滚动监听
		students.setOnScrollListener(new LoadMoreScrollListener(this));

		Intent intent = this.getIntent();
		tabFlag = intent.getIntExtra("whichOA", -1);

		// Search results arrive complete, so paging is switched off by dropping the scroll
		// listener, and the group filter is hidden.
		if ("searchOver".equals(intent.getAction())) {
			// 为listview重新设置滚动监听事件为空
			students.setOnScrollListener(null);

			schoolButton.setVisibility(View.INVISIBLE);
			if (checkedStates == null) {
				checkedStates = new ArrayList<Boolean>();
			}
			checkedStates.clear();
			if (tabFlag == 1) {
				relationshipList = intent
						.getParcelableArrayListExtra("searchResult");
				// One false flag per result, counted before pairing. An odd list later gets a null
				// pad that has no flag.
				int len = relationshipList.size();
				for (int i = 0; i < len; i++) {
					checkedStates.add(false);
				}
				groupedLovers.clear();
				groupedLovers.addAll(pairRelationshipItems());
			} else if (tabFlag == 0) {
				schoolList = intent
						.getParcelableArrayListExtra("searchResult");
				groupedGroups.addAll(pairSchoolItems());
				// Counted after pairSchoolItems, so the null pad of an odd list is included: 5
				// results give 6 flags.
				int len = schoolList.size();
				for (int i = 0; i < len; i++) {
					checkedStates.add(false);
				}
				groupedLovers.clear();
			}
			refreshAdapter();
			// No further pages exist in search mode, so the load-more footer goes.
			students.removeFooterView(footview);

		} else {
			// AppState.teacherInfo must already be set; teacherId and schoolCode are read from it
			// here and later in loadPeople.
			response = AppState.teacherInfo;
			// onDataLoaded handles the reply in its group-list branches, which then load the first
			// group's people.
			if (tabFlag == 1) {
				GroupListRequest groupRequest = new GroupListRequest();
				groupRequest.setTeacherId(response.teacherId);
				groupRequest.setXxCode(response.schoolCode);
				loadData(groupRequest, getString(R.string.xxt_get_group));
			} else if (tabFlag == 0) {

				SchoolOAGroupsRequest groupRequest = new SchoolOAGroupsRequest();
				groupRequest.setTeacherId(response.teacherId);
				groupRequest.setSchoolCode(response.schoolCode);
				loadData(groupRequest, getString(R.string.xxt_get_group));
			}
		}

	}

	/** 换组时从第一页重新加载 */
	static void resetToFirstPage(BroseListActivity activity) {
		// Only the counter is reset. The next loadPeople then sends curPage 1, and on tab 0 a
		// page-1 request passes the loading message to loadData.
		activity.currentPage = 1;
	}

	private void showToast(String info) {
		Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsAgent.onPause(this);
		// Dismissed on pause so the popup does not stay over a window that is leaving the
		// foreground.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		AnalyticsAgent.onResume(this);
	}

	/**
	 * 返回键返回到oa主界面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back reopens OAActivity on the same tab by passing tabFlag as "choicename". Other keys
		// go to default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.putExtra("choicename", tabFlag);
			intent.setClass(BroseListActivity.this, OAActivity.class);
			startActivity(intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 创建schoolButton点击后显示的PopUpWindow
	 */
	private void createPopupWindow() {
		// Called each time a group list arrives, replacing any earlier popupWindow.
		LayoutInflater inflater = LayoutInflater.from(this);
		ListView listView = (ListView) inflater.inflate(
				R.layout.time_condition_popupwindow, null);

		// Tab 1 lists relationshipGroups (GroupVO) and tab 0 lists schoolGroups (ObjectOption).
		// Each is paired with its own selection listener.
		if (tabFlag == 1) {
			listView.setAdapter(new LabelPopupAdapter(this, relationshipGroups,
					new RelationshipFilterSelectListener(this)));
		} else if (tabFlag == 0) {
			listView.setAdapter(new ObjectPopupAdapter(this,
					schoolGroups, new SchoolFilterSelectListener(this)));
		}

		// The width comes from the minimum width of schoolButton's background. Because the popup
		// is not focusable, touches still reach the activity, where onTouchEvent dismisses it.
		popupWindow = new PopupWindow(listView, schoolButton.getBackground()
				.getMinimumWidth(), LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(false);
	}

	/**
	 * 装载人员的方法
	 */
	final void loadPeople() {
		// Builds one page request for the selected group from currentPage and pageSize. response
		// and the selected group must already be set; onDataLoaded sets the group just before
		// calling.
		if (tabFlag == 1) {
			GroupMemberRequest memberRequest = new GroupMemberRequest();
			memberRequest.setTeacherId(response.teacherId);
			memberRequest.setGroupId(selectedRelationshipGroup.getId());
			memberRequest.setPageCount(pageSize);
			memberRequest.setCurPage(String.valueOf(currentPage));
			loadData(memberRequest, getString(R.string.xxt_get_people));
		} else if (tabFlag == 0) {
			SchoolOAGroupRequest memberRequest = new SchoolOAGroupRequest();
			memberRequest.setCurPage(String.valueOf(currentPage));
			memberRequest.setGroupId(selectedSchoolGroup.getId());
			memberRequest.setPageCount(pageSize);
			memberRequest.setTeacherId(response.teacherId);
			memberRequest.setXxCode(response.schoolCode);
			// Only the first page passes a message string to loadData; later pages pass null.
			if (currentPage == 1) {
				loadData(memberRequest, getString(R.string.xxt_get_people));
			} else {
				loadData(memberRequest, null);
			}

		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
		}
		// Returning false leaves the touch unconsumed; dismissing the popup on ACTION_DOWN is a
		// side effect.
		return false;
	}

	/**
	 * 处理班级列表及人员列表请求的返回结果
	 */
	@Override
	public final void onDataLoaded(BaseResponse response) {
		// retCode "00" means success and "01" shows retMsg; any other code is ignored without
		// feedback.
		super.onDataLoaded(response);
		if (response == null) {
			showToast(getString(R.string.xxt_post_fail));
		} else if (response instanceof TimeoutResponse) {
			showToast(getString(R.string.xxt_post_timeout));
		} else if (response instanceof LoveGroupListResponse) {

			final LoveGroupListResponse groupListResponse = (LoveGroupListResponse) response;
			String retCode = groupListResponse.retCode;
			if ("00".equals(retCode)) {
				relationshipGroups = groupListResponse.groups;
				// A null or empty group list leaves the button text, the popup and the list
				// unchanged, and loadPeople is not called.
				if (relationshipGroups != null && relationshipGroups.size() > 0) {
					schoolButton.setText(relationshipGroups.get(0).getName());
					createPopupWindow();
					selectedRelationshipGroup = relationshipGroups.get(0);
					loadPeople();
				}
			} else if ("01".equals(retCode)) {
				showToast(groupListResponse.retMsg);
			}
		}

		else if (response instanceof LoverListResponse) {

			final LoverListResponse loverListResponse = (LoverListResponse) response;
			String retCode = loverListResponse.retCode;
			if ("00".equals(retCode)) {
				// Advanced on every "00" reply, including an empty one.
				currentPage += 1;
				List<RelationshipOAListVO> items = loverListResponse.loverList;
				// 每次请求，数据会累加
				if (items != null && items.size() > 0) {
					relationshipList.addAll(items);

					// 如果状态为全选的话，需要将选中状态至FALSE，再刷新adapter
					if (allChooseCheckBox.isChecked()) {
						// autoChecking is set before unchecking, so it is already true when
						// setChecked(false) fires the check listener.
						autoChecking = true;
						allChooseCheckBox.setChecked(false);
					}
					// 存放是否选中的列表
					if (checkedStates == null) {
						checkedStates = new ArrayList<Boolean>();
					}
					// As in the school branch, it holds only this page's flags, which refreshAdapter
					// appends to the adapter's.
					checkedStates.clear();

					int len = items.size();
					for (int i = 0; i < len; i++) {
						checkedStates.add(false);
					}
					// The rows are rebuilt from the whole accumulated list each time, while
					// checkedStates holds only the new page's flags.
					groupedLovers.clear();
					groupedLovers.addAll(pairRelationshipItems());
					refreshAdapter();
				}

				// 动态删除和添加footview（加载更多View）
				if (items != null && items.size() >= Integer.parseInt(pageSize)) {
					if (students.getFooterViewsCount() == 0) {
						students.addFooterView(footview);
					}
				} else {
					if (students.getFooterViewsCount() == 1) {
						students.removeFooterView(footview);
					}
				}

			} else if ("01".equals(retCode)) {
				showToast(loverListResponse.retMsg);
			}
		}

		else if (response instanceof SchoolOAGroupListResponse) {

			final SchoolOAGroupListResponse groupListResponse = (SchoolOAGroupListResponse) response;
			String retCode = groupListResponse.retCode;
			if ("00".equals(retCode)) {
				// Same flow as the relationship branch, using the ObjectOption list.
				schoolGroups = groupListResponse.schoolOAGroups;
				if (schoolGroups != null
						&& schoolGroups.size() > 0) {
					schoolButton.setText(schoolGroups.get(0).getName());
					createPopupWindow();
					selectedSchoolGroup = schoolGroups.get(0);
					loadPeople();
				}
			} else if ("01".equals(retCode)) {
				showToast(groupListResponse.retMsg);
			}

		}

		else if (response instanceof SchoolOATeacherListResponse) {

			final SchoolOATeacherListResponse teacherListResponse = (SchoolOATeacherListResponse) response;
			String retCode = teacherListResponse.retCode;
			if ("00".equals(retCode)) {
				// As in the relationship branch, the page counter moves on even if the page is
				// empty.
				currentPage += 1;
				List<SchoolOAListVO> items = teacherListResponse.teachers;
				// 每次请求，数据会累加
				if (items != null && items.size() > 0) {
					schoolList.addAll(items);
					// 存放是否选中的列表

					// 如果状态为全选的话，需要将选中状态至FALSE，再刷新adapter
					if (allChooseCheckBox.isChecked()) {
						autoChecking = true;
						allChooseCheckBox.setChecked(false);
					}
					if (checkedStates == null) {
						checkedStates = new ArrayList<Boolean>();
					}
					// This clears checkedStates, so it holds only this page's flags.
					checkedStates.clear();
					int len = items.size();
					for (int i = 0; i < len; i++) {
						checkedStates.add(false);
					}
					groupedGroups.clear();
					groupedGroups.addAll(pairSchoolItems());
					refreshAdapter();
				}

				// 动态删除和添加footview（加载更多View）
				if (items != null && items.size() >= Integer.parseInt(pageSize)) {
					if (students.getFooterViewsCount() == 0) {
						students.addFooterView(footview);
					}
				} else {
					if (students.getFooterViewsCount() == 1) {
						students.removeFooterView(footview);
					}
				}

			} else if ("01".equals(retCode)) {
				showToast(teacherListResponse.retMsg);
			}
		}
	}

	/**
	 * Pads an odd schoolList with a null in place, then pairs elements 2i and 2i+1. Example: 5
	 * items become 6, (6+1)/2 gives 3 rows, and the last row's second entry is null. Returns null
	 * for a null or empty list.
	 */
	private List<GroupChoice> pairSchoolItems() {
		List<GroupChoice> nl = null;
		if (schoolList != null && schoolList.size() > 0) {
			if (schoolList.size() % 2 == 1) {
				schoolList.add(null);
			}
			nl = new ArrayList<GroupChoice>();
			int groupedSize = (schoolList.size() + 1) / 2;
			for (int i = 0; i < groupedSize; i++) {
				GroupChoice rowItem = new GroupChoice();
				rowItem.setFirst(schoolList.get(2 * i));
				rowItem.setSecond(schoolList.get(2 * i + 1));
				nl.add(rowItem);
			}
		}
		return nl;
	}

	/**
	 * 对关系列表进行分组，两个一组
	 */
	private List<PersonChoice> pairRelationshipItems() {
		List<PersonChoice> nl = null;
		if (relationshipList != null && relationshipList.size() > 0) {
			if (relationshipList.size() % 2 == 1) {
				relationshipList.add(null);
			}
			nl = new ArrayList<PersonChoice>();
			int groupedSize = relationshipList.size() / 2;
			for (int i = 0; i < groupedSize; i++) {
				PersonChoice rowItem = new PersonChoice();
				rowItem.setFirst(relationshipList.get(2 * i));
				rowItem.setSecond(relationshipList.get(2 * i + 1));
				nl.add(rowItem);
			}
		}
		return nl;
	}

	/**
	 * 刷新ListView视图，改变结果集中复选框状态
	 * 
	 */
	private void refreshAdapter() {
		// The adapter keeps the groupedLovers or groupedGroups list it was built with. Callers
		// refill that same list with clear and addAll instead of reassigning it, so
		// notifyDataSetChanged shows the new rows.
		if (tabFlag == 1) {
			if (relationshipAdapter == null) {
				relationshipAdapter = new ChoosePersonAdapter(this, groupedLovers,
						new ItemCheckListener(this));
				students.setAdapter(relationshipAdapter);
			}
			// Appended, not replaced, so the adapter's flags build up page by page.
			relationshipAdapter.checkedStates.addAll(checkedStates);
			relationshipAdapter.notifyDataSetChanged();
		} else if (tabFlag == 0) {
			if (schoolAdapter == null) {
				schoolAdapter = new ChooseGroupAdapter(this, groupedGroups,
						new ItemCheckListener(this));
				students.setAdapter(schoolAdapter);
			}
			schoolAdapter.checkedStates.addAll(checkedStates);
			schoolAdapter.notifyDataSetChanged();
		}
	}

}
