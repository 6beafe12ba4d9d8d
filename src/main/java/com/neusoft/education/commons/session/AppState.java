/*
 * Process-wide session state kept in public static fields, which other classes read and write
 * directly with no accessors or locking. The values last until the process ends, and
 * AppManager.finishAll resets every field to the value it is declared with.
 */
package com.neusoft.education.commons.session;

import com.sydedex.mapapi.core.GeoPoint;
import com.neusoft.education.api.ParentStudentsResponse;
import com.neusoft.education.api.TeacherInfoResponse;
import com.neusoft.education.vo.schoolpaper.Child;

import java.util.HashMap;
import java.util.List;

/**
 * Application State holder.
 *
 */
public final class AppState {

	/**
	 * 已登录教师的信息
	 */
	public static TeacherInfoResponse teacherInfo = null;

	/**
	 * 当前选中的孩子
	 */
	public static Child currentChild = null;

	/**
	 * Cleared together with teacherInfo and currentChild when finishAll ends the session.
	 */
	public static ParentStudentsResponse parentInfo = null;

	/**
	 * 登录角色（0 教师，1 家长），默认为无效(-1)
	 */
	public static int loginRole = -1;

	/**
	 * 是否登录(默认false)
	 */
	public static boolean isLoggedIn = false;

	/**
	 * 是否已登录无线城市（默认false）
	 */
	public static boolean isWirelessLoggedIn = false;

	/**
	 * 无线城市用户手机号码
	 */
	public static String wirelessMobile = null;

	/**
	 * 彩色活动一：活动大图地址
	 */
	public static String groupOnePhotoUrl = null;

	/**
	 * 彩色活动一：活动Id
	 */
	public static String groupOneActivityId = null;

	/**
	 * 彩色活动一：活动宣传语
	 */
	public static String groupOneAdvertise = null;

	/**
	 * 彩色活动二：活动大图地址
	 */
	public static String groupTwoPhotoUrl = null;

	/**
	 * 彩色活动二：活动Id
	 */
	public static String groupTwoActivityId = null;

	/**
	 * 彩色活动二：活动宣传语
	 */
	public static String groupTwoAdvertise = null;

	/**
	 * 首页显示时的登录角色
	 */
	public static int shownLoginRole = -1;

	/**
	 * 学校code
	 */
	public static String schoolCode = null;

	/**
	 * 教师Id
	 */
	public static String teacherId = null;

	/**
	 * 无线城市用户名
	 */
	public static String wirelessUserName = null;

	/**
	 * 无线城市用户身份
	 */
	public static String wirelessIdentify = null;

	/**
	 * 第一次运行
	 */
	public static boolean isFirstLaunch = true;

	/**
	 * 首次启动时检查更新
	 */
	public static boolean firstLaunch = true;

	/**
	 * 是否接收通知
	 */
	public static boolean isNotifyEnabled = true;

	/**
	 * 首页数据缓存
	 */
	public static HashMap homeCache = null;

	/**
	 * 首页显示时的用户登录ID
	 */
	public static String shownUserId = "";

	/**
	 * 首页显示时的孩子学号
	 */
	public static String shownStudentId = "";

	/**
	 * 首页显示时的登录状态
	 */
	public static boolean shownLoggedIn = false;

	/**
	 * 当前的位置
	 */
	public static GeoPoint currentLocation = null;

	/**
	 * 学校列表
	 */
	public static List schoolList = null;

	/**
	 * A raw List, so element types are not checked; finishAll sets it back to null.
	 */
	public static List paperList = null;

	/**
	 * 用户登录ID
	 */
	public static String userId = null;

	/**
	 * 用户登录密码
	 */
	public static String userPassword = null;

	/**
	 * Starts true, and finishAll sets it to true again rather than false.
	 */
	public static boolean sessionLoginPending = true;

	/**
	 * Also restored to true by finishAll, unlike most flags, which return to false.
	 */
	public static boolean isAutoLocate = true;
}
