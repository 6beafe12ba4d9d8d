/*
 * Shows the logged-in parent's children by name in a grid and routes backward navigation to the
 * settings or home screen. onCreate reads the caller's flag extra and builds one map per child
 * under the key "name". These maps feed a SimpleAdapter bound to the item layout's name view, and
 * then the close and item click listeners from the same package are attached. The back key uses
 * the stored flag: 1 leads to settings, anything else to home.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.analytics.agent.AnalyticsAgent;
import com.neusoft.education.R;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.views.HomeActivity;
import com.neusoft.education.views.SettingActivity;
import com.neusoft.education.vo.schoolpaper.Child;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 孩子选择
 * 
 */
public class ChooseChildrenActivity extends BaseActivity {

	private GridView childrenGrid;
	private Button backButton;

	/**
	 * 用来标识从哪个页面跳转到当前页面(设置或者首页)
	 */
	int flag;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.neusoft.education.commons.base.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.choose_children);

		childrenGrid = (GridView) findViewById(R.id.children);
		backButton = (Button) findViewById(R.id.back_btn);
		// A missing extra defaults to 0, which the back key treats as coming from the home screen.
		flag = getIntent().getIntExtra("flag", 0);
		System.out.println("choose from--->" + flag);
		// 填充GridView
		if (AppState.parentInfo != null) {
			// When parentInfo or its children list is null or empty, no adapter is set and the grid
			// shows nothing.
			List children = AppState.parentInfo.students;
			if (children != null && !children.isEmpty()) {
				int size = children.size();
				List<Map<String, String>> data = new ArrayList<Map<String, String>>();
				for (int i = 0; i < size; i++) {
					// The list is raw, so each element is cast to Child; an element of another
					// type would throw ClassCastException.
					Child child = (Child) children.get(i);
					Map<String, String> selfTemplate = new HashMap<String, String>();
					selfTemplate.put("name", child.getName());
					data.add(selfTemplate);
				}

				// Adapter rows follow the order of parentInfo.students, one row per child, with
				// the "name" key mapped to the name view.
				SimpleAdapter itemAdapter = new SimpleAdapter(this, data, R.layout.child_item, new String[] { "name" },
						new int[] { R.id.name });
				childrenGrid.setAdapter(itemAdapter);
			}
		}

		backButton.setOnClickListener(new ChooseChildrenCloseListener(this));
		childrenGrid.setOnItemClickListener(new ChildItemClickListener(this));
	}

	/**
	 * 返回事件
	 */
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed by returning true after starting the target screen and
		// finishing this one, so the default back handling does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (flag == 1) {
				startActivity(new Intent(this, SettingActivity.class));
			} else {
				startActivity(new Intent(this, HomeActivity.class));
			}

			finish();
			return true;
		}
		// Every other key is passed on to the default handling.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Pairs with onResume to report each pause and resume of this screen to the analytics agent.
	 */
	public void onPause() {
		super.onPause();
		AnalyticsAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		AnalyticsAgent.onResume(this);
	}

}
