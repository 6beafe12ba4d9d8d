/*
 * Maps a menu position straight to the class at the same index of targetActivities, so the array
 * order must match the menu order; a position past its end throws.
 */
package com.neusoft.education.views;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 首页菜单点击事件
 * 
 */
final class HomeItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * 首页
	 */
	private HomeActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param paramActivity
	 */
	HomeItemClickListener(HomeActivity paramActivity) {
		this.activity = paramActivity;
	}

	/**
	 * 打开菜单对应的模块首页
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.activity.launchActivity(new Intent(), this.activity.targetActivities[position]);
	}
}
