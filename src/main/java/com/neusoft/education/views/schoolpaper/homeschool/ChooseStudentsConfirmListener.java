/*
 * Confirms the teacher's student choice. If the select-all box is checked or at least one student
 * id is selected, it puts the selection in a bundle, sets it as the activity result and closes the
 * screen; otherwise it shows a toast and the screen stays open.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 教师选择学生确定按钮点击事件
 */
final class ChooseStudentsConfirmListener implements View.OnClickListener {

    private ChooseStudentsActivity activity;

    ChooseStudentsConfirmListener(final ChooseStudentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.selectAllBox.isChecked() ||
                (activity.selectedStudents != null && !activity.selectedStudents.isEmpty())) {
            // 使用Intent向教师消息写作页面传递参数
            Intent intent = new Intent(activity, TeacherWriteMsgActivity.class);
            Bundle bundle = new Bundle();
            // A caller reading this result must use the same three keys: "response" for the
            // activity's response object, "chooseIds" for the selected ids and "isChooseAll" for
            // the select-all flag.
            bundle.putSerializable("response", activity.response);
            bundle.putIntegerArrayList("chooseIds", activity.selectedStudents);
            bundle.putBoolean("isChooseAll", activity.allSelected);
            intent.putExtra("bundle", bundle);
            activity.setResult(Activity.RESULT_CANCELED, intent);
            activity.finish();
        } else {
            activity.showToast("你还没选择学生");
        }
    }
}
