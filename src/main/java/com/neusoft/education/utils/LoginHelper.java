/*
 * Restores a signed-in session into the global AppState in one of two ways. autoLogin replays an
 * encrypted username, password and role saved in the app's SharedPreferences. loginWithSession
 * logs in with the mobile number held in AppState.wirelessMobile. Both map the server reply for
 * role 0 (teacher) or 1 (parent) into AppState.teacherInfo or AppState.parentInfo and set
 * isLoggedIn. For parents, both then pick the current child: the one whose id was saved under
 * "<parentMobile>_child_id", otherwise the first child. loginWithSession does nothing when the
 * auto-login flag is set or a session is already active.
 */
package com.neusoft.education.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.account.UserInfoResponse;
import com.neusoft.education.api.ParentStudentsResponse;
import com.neusoft.education.api.TeacherInfoResponse;
import com.neusoft.education.api.XxtLoginRequest;
import com.neusoft.education.vo.schoolpaper.Child;

import java.util.List;

public final class LoginHelper {

    /**
     * Set by loginWithSession to each reply that is neither null nor a timeout, whatever its
     * retCode.
     */
    private static UserInfoResponse lastLoginResponse;

    /**
     * Returns true only when stored credentials are present and the server answers retCode "00"
     * for their role. It returns false if a session already exists, auto-login is off, the stored
     * data is missing or invalid, or the request fails or times out.
     */
    public static boolean autoLogin(Context context) {
        if (AppState.isLoggedIn) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("sharedpreference_file",
                Context.MODE_PRIVATE);
        if (!sharedPreferences.getBoolean("xxt_auto_login", false)) {
            return false;
        }
        // Both values pass through EncryptUtil.decrypt, and a null or empty result aborts the
        // login below.
        String username = EncryptUtil.decrypt(sharedPreferences.getString("xxt_login_account", null));
        String password = EncryptUtil.decrypt(sharedPreferences.getString("xxt_login_password", null));
        // The default -1 marks a missing role; only 0 (teacher) and 1 (parent) pass the check
        // below.
        int userType = sharedPreferences.getInt("xxt_login_role", -1);
        if (username == null || "".equals(username) || password == null || "".equals(password) || (userType != 0 && userType != 1)) {
            return false;
        }
        XxtLoginRequest loginRequest = new XxtLoginRequest();
        loginRequest.setUserId(username);
        loginRequest.setPassword(password);
        loginRequest.setIdentify(Integer.toString(userType));
        // The role is stored before the request, so AppState.loginRole holds it even when the
        // login then fails or times out.
        AppState.loginRole = userType;
        ApiClient.getInstance();
        BaseResponse baseResponse = ApiClient.execute2(loginRequest);
        // No reply, or a timeout, ends the attempt without marking the user logged in.
        if (baseResponse == null || baseResponse instanceof TimeoutResponse) {
            return false;
        }
        // 父母登录
        if (userType == 1) {
            // The reply is cast to the type that matches the requested role, so a parent login
            // must answer with ParentStudentsResponse.
            ParentStudentsResponse parentStudentsResponse = (ParentStudentsResponse) baseResponse;
            if ("00".equals(parentStudentsResponse.retCode)) {
                AppState.userId = username;
                AppState.userPassword = password;
                AppState.loginRole = userType;
                AppState.isLoggedIn = true;
                AppState.parentInfo = parentStudentsResponse;
                String savedChildId = context.getSharedPreferences("sharedpreference_file",
                        Context.MODE_PRIVATE).getString(AppState.parentInfo.parentMobile + "_child_id", null);
                List<Child> list = AppState.parentInfo.students;
                // If a saved id exists but matches no child, the loop leaves AppState.currentChild
                // as it was; the first child is used only when no id was saved.
                if (savedChildId != null && list != null) {
                    for (Child child : list) {
                        if (savedChildId.equals(child.getId())) {
                            AppState.currentChild = child;
                            break;
                        }
                    }
                } else {
                    if (list != null && !list.isEmpty()) {
                        AppState.currentChild = list.get(0);
                    }
                }
                return true;
            } else {
                return false;
            }
            // 教师登录
        } else if (userType == 0) {
            TeacherInfoResponse teacherInfoResponse = (TeacherInfoResponse) baseResponse;
            if ("00".equals(teacherInfoResponse.retCode)) {
                AppState.userId = username;
                AppState.userPassword = password;
                AppState.loginRole = userType;
                AppState.isLoggedIn = true;
                AppState.teacherInfo = teacherInfoResponse;
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Logs in by wireless mobile number only when AppState.isWirelessLoggedIn is set, no session
     * exists and auto-login is off. Returns true on every path, including a missing number, a
     * failed or timed-out request and a non-"00" retCode, so success shows only in
     * AppState.isLoggedIn.
     */
    public static boolean loginWithSession(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("sharedpreference_file",
                Context.MODE_PRIVATE);
        if (AppState.isWirelessLoggedIn && (!AppState.isLoggedIn)
                && (!preferences.getBoolean("xxt_auto_login", false))) {
            if (AppState.wirelessMobile==null){
                return true;
            }
            // Uses the account package's XxtLoginRequest, which is given only the mobile number,
            // not the api one that autoLogin uses.
            com.neusoft.education.account.XxtLoginRequest loginRequest = new com.neusoft.education.account.XxtLoginRequest();
            loginRequest.setMobile(AppState.wirelessMobile);
            ApiClient.getInstance();
            BaseResponse baseResponse = ApiClient.execute2(loginRequest);
            if (baseResponse == null || baseResponse instanceof TimeoutResponse)
                return true;
            // The reply is cast to UserInfoResponse, and its role field, "1" or "0", decides which
            // AppState info object is built.
            lastLoginResponse = (UserInfoResponse) baseResponse;
            if ("00".equals(lastLoginResponse.retCode)) {
                // 父母登录
                if (lastLoginResponse.role.equals(String.valueOf(1))) {
                    ParentStudentsResponse parentStudentsResponse = new ParentStudentsResponse();
                    // This path has no credentials, so userId and userPassword are set to empty
                    // strings.
                    AppState.userId = "";
                    AppState.userPassword = "";
                    AppState.loginRole = Integer.parseInt(lastLoginResponse.role);
                    AppState.isLoggedIn = true;
                    parentStudentsResponse.parentMobile = lastLoginResponse.parentMobile;
                    parentStudentsResponse.parentName = lastLoginResponse.parentName;
                    parentStudentsResponse.students = lastLoginResponse.studentList;
                    AppState.parentInfo = parentStudentsResponse;
                    String savedChildId = context.getSharedPreferences(
                            "sharedpreference_file", Context.MODE_PRIVATE).getString(
                            AppState.parentInfo.parentMobile + "_child_id", null);
                    List<Child> list = AppState.parentInfo.students;
                    if (savedChildId != null && list != null) {
                        for (Child child : list) {
                            if (savedChildId.equals(child.getId())) {
                                AppState.currentChild = child;
                                break;
                            }
                        }
                    } else {
                        if (list != null && !list.isEmpty()) {
                            AppState.currentChild = list.get(0);
                        }
                    }
                }
                // 教师登录
                else if (lastLoginResponse.role.equals(String.valueOf(0))) {
                    TeacherInfoResponse teacherInfoResponse = new TeacherInfoResponse();
                    AppState.userId = "";
                    AppState.userPassword = "";
                    AppState.loginRole = Integer.parseInt(lastLoginResponse.role);
                    AppState.isLoggedIn = true;
                    // Unlike autoLogin, this path also sets AppState.teacherId.
                    AppState.teacherId = lastLoginResponse.teacherId;
                    teacherInfoResponse.tongStatus = lastLoginResponse.tongStatus;
                    teacherInfoResponse.bbVideoStatus = lastLoginResponse.bbVideoStatus;
                    teacherInfoResponse.teacherId = lastLoginResponse.teacherId;
                    teacherInfoResponse.teacherName = lastLoginResponse.teacherName;
                    teacherInfoResponse.teacherMobile = lastLoginResponse.teacherMobile;
                    // Some reply fields change name here: xxCode and xxName become schoolCode and
                    // schoolName, and kfPhone becomes servicePhone.
                    teacherInfoResponse.schoolCode = lastLoginResponse.xxCode;
                    teacherInfoResponse.schoolName = lastLoginResponse.xxName;
                    teacherInfoResponse.schoolType = lastLoginResponse.schoolType;
                    teacherInfoResponse.siId = lastLoginResponse.siId;
                    teacherInfoResponse.siName = lastLoginResponse.siName;
                    teacherInfoResponse.servicePhone = lastLoginResponse.kfPhone;
                    teacherInfoResponse.workTime = lastLoginResponse.workTime;
                    AppState.teacherInfo = teacherInfoResponse;
                }
            }
        }
        return true;
    }

}
