/*
 * Handles a tap on a child row: it makes that child the session's current child, saves the child's
 * student id in private shared preferences under a key tied to the parent's mobile number, and
 * then opens the parent module chooser.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.views.schoolpaper.ParentChooseModuleActivity;
import com.neusoft.education.vo.schoolpaper.Child;

/**
 * 孩子列表中的孩子项点击触发事件
 */
final class ChildItemClickListener implements AdapterView.OnItemClickListener {

    private ChooseChildrenActivity activity;

    ChildItemClickListener(final ChooseChildrenActivity activity) {
        this.activity = activity;
    }

    /**
     * position indexes AppState.parentInfo.students directly, so the list must show the children in
     * that order with no header rows.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 孩子信息
        Child child = (Child) AppState.parentInfo.students.get(position);
        // Later screens read AppState.currentChild; for example, the parent message requests take
        // their student id from it.
        AppState.currentChild = child;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("sharedpreference_file", Context.MODE_PRIVATE);
        // The key is parentMobile + "_child_id" (mobile M gives "M_child_id"), so each parent
        // account keeps its own last chosen child, and commit writes it synchronously before the
        // next screen starts.
        sharedPreferences.edit().putString(
                AppState.parentInfo.parentMobile + "_child_id",
                child.getStudentId()).commit();
        // 跳转到校宝选择模块页面
        Intent intent = new Intent(activity, ParentChooseModuleActivity.class);
        activity.startActivity(intent);
    }
}
