/*
 * Sends a school OA search for the keyword typed in chooseEditText, passing the request to
 * SchoolOAActivity.loadData with a searching message. An empty keyword shows a tip instead, and no
 * request is built.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.text.TextUtils;
import android.view.View;

import com.neusoft.education.R;
import com.neusoft.education.api.SearchSchoolOARequest;
import com.neusoft.education.commons.session.AppState;

//搜索监听事件
final class SearchClickListener implements View.OnClickListener {

    private SchoolOAActivity activity;

    SearchClickListener(SchoolOAActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String keyWord = activity.chooseEditText.getText().toString();
        // Only a zero-length keyword counts as empty here, so a keyword made only of spaces is
        // still searched.
        if (TextUtils.isEmpty(keyWord)) {
            SchoolOAActivity.showTips(activity, activity.getString(R.string.xxt_input_addressee_name));
        } else {
            SearchSchoolOARequest request = new SearchSchoolOARequest();
            // The teacher id and school code are read from AppState.teacherInfo at the moment of the
            // click.
            request.setTeacherId(AppState.teacherInfo.teacherId);
            request.setKeyword(keyWord);
            request.setSchoolCode(AppState.teacherInfo.schoolCode);
            activity.loadData(request, activity.getString(R.string.xxt_seaching));
        }
    }

}
