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
	 * 已填写班级学校信息
	 */
	public static TeacherInfoResponse schoolData = null;

	/**
	 * 已填写班级孩子信息
	 */
	public static Child schoolPaper = null;

	/**
	 * Every field here is static and lives for the whole process. AppManager.finishAll sets each
	 * one back to the default written here, so a new field needs a matching reset there.
	 */
	public static ParentStudentsResponse cityInfo = null;

	/**
	 * 选中项, 默认为无效(-1)
	 */
	public static int selectedPosition = -1;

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
	 * 学校手机号码
	 */
	public static String phoneNumber = null;

	/**
	 * 学校所在地址
	 */
	public static String address = null;

	/**
	 * 所属城市
	 */
	public static String cityName = null;

	/**
	 * 所属省份
	 */
	public static String province = null;

	/**
	 * 学校种类名称
	 */
	public static String categoryName = null;

	/**
	 * 学校种类代码
	 */
	public static String categoryCode = null;

	/**
	 * 学校信息中点击列表记录索引
	 */
	public static int pageIndex = -1;

	/**
	 * 学校code
	 */
	public static String schoolCode = null;

	/**
	 * 学校Id
	 */
	public static String schoolId = null;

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
	 * 搜索过滤条件
	 */
	public static HashMap filterMap = null;

	/**
	 * 最后一次查询
	 */
	public static String lastQuery = "";

	/**
	 * 最后一次查询的结果
	 */
	public static String lastMessage = "";

	/**
	 * 是否正在刷新
	 */
	public static boolean isRefreshing = false;

	/**
	 * 当前的位置
	 */
	public static GeoPoint currentLocation = null;

	/**
	 * 学校列表
	 */
	public static List schoolList = null;

	/**
	 * Cleared to null by AppManager.finishAll together with schoolList.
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
	 * Both flags default to true, and finishAll restores them to true rather than clearing them.
	 */
	public static boolean showHints = true;

	public static boolean isAutoLocate = true;
}
