/*
 * Tracks Activities in a static list so they can all be finished at once, then wipes the login
 * session held in AppState. Only the constructor creates the list, so getInstance must have run
 * once before the static addActivity or finishAll are used. Each new construction replaces the
 * list with an empty one.
 */
package com.neusoft.education.utils;

import android.app.Activity;
import android.content.Context;

import com.neusoft.education.commons.session.AppState;

import java.util.ArrayList;
import java.util.List;

/**
 * Application管理器
 *
 */
public final class AppManager {

	/**
	 * 单例实体
	 */
	private static AppManager instance = null;

	/**
	 * Activity集合
	 */
	private static List activities;

	/**
	 * Constructor
	 */
	public AppManager () {
		activities = new ArrayList();
	}

	/**
	 * 单例获取
	 * @return 单例AppManager对象
	 */
	public static AppManager getInstance() {
		// Lazy creation without locking; the first caller creates the single instance.
		if (instance != null) {
			return instance;
		}
		instance =  new AppManager();
		return instance;
	}

	/**
	 * 增加活动的Activity
	 * @param activity
	 */
	public static void addActivity(Context activity) {
		// Duplicates are kept, so an Activity added twice has finish called twice.
		activities.add(activity);
	}

	/**
	 * 结束所有打开的Activity
	 */
	public static void finishAll () {
		for (int i=0; i < activities.size(); i++) {
			Context activity = (Context) activities.get(i);
			// Null entries and Contexts that are not Activities are skipped here but still removed
			// by the clear below.
			if(activity == null || !(activity instanceof Activity)) {
				continue;
			}
			((Activity)activity).finish();
		}
		// Clearing after the loop means later addActivity calls start from an empty list.
		activities.clear();
		// 登录session初期化
		AppState.userId = null;
		AppState.userPassword = null;
		AppState.loginRole = -1;
		AppState.isLoggedIn = false;
		AppState.teacherInfo = null;
		AppState.currentChild = null;
		AppState.parentInfo = null;
		AppState.isWirelessLoggedIn = false;
		AppState.wirelessMobile = null;
		AppState.schoolCode = null;
		AppState.wirelessUserName = null;
		AppState.wirelessIdentify = null;
		// isFirstLaunch, firstLaunch, isNotifyEnabled, sessionLoginPending and isAutoLocate go back to true, their
		// declared defaults. Every other field returns to null, -1, false or an empty string.
		AppState.isFirstLaunch = true;
		AppState.firstLaunch = true;
		AppState.isNotifyEnabled = true;
		AppState.homeCache = null;
		AppState.groupOnePhotoUrl = null;
		AppState.groupOneActivityId = null;
		AppState.groupOneAdvertise = null;
		AppState.groupTwoPhotoUrl = null;
		AppState.groupTwoActivityId = null;
		AppState.groupTwoAdvertise = null;
		AppState.shownLoggedIn = false;
		AppState.shownLoginRole = -1;
		AppState.teacherId = null;
		AppState.shownUserId = "";
		AppState.shownStudentId = "";
		AppState.currentLocation = null;
		AppState.schoolList = null;
		AppState.paperList = null;
		AppState.sessionLoginPending = true;
		AppState.isAutoLocate = true;
	}
}
