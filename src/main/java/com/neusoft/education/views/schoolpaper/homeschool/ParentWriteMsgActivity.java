/*
 * Lets a parent choose one of the current child's teachers and send them a message. onCreate sends
 * a TeacherListRequest through loadData, and onDataLoaded builds the teacher picker popup from the
 * reply and preselects the first teacher. The same onDataLoaded later receives the
 * SaveNoteResponse from sending. The loadingTeachers flag, cleared by markSending, decides whether
 * a null or timeout response is reported as a teacher-list failure or a send failure. A successful
 * save opens MyLeaveMsgActivity and closes this screen.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;
import com.neusoft.education.R;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.api.SaveNoteResponse;
import com.neusoft.education.api.TeacherListRequest;
import com.neusoft.education.api.TeacherListResponse;
import com.neusoft.education.ui.adapter.StringPopupAdapter;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.vo.schoolpaper.TeacherVO;

import java.util.List;

/**
 * 给老师写留言页面,由家长端进入
 */
public class ParentWriteMsgActivity extends BaseActivity {

    private Button backButton;

    private Button submitButton;

    Button teachersButton;
    PopupWindow teacherPopup;

    EditText msgBodyEdit;

    /**
     * Holds TeacherVO items in server order, so the popup labels and selection indexes line up
     * with it.
     */
    List teachers; // 班主任老师集合
    /**
     * Set to the first teacher when the list loads; it stays null if the list is empty or fails to
     * load.
     */
    String selectedTeacherId; // 选中的老师id

    /**
     * Starts true because the first response this screen expects is the teacher list.
     */
    boolean loadingTeachers = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        AppManager.getInstance();
        AppManager.addActivity(this);
        setContentView(R.layout.parent_write_msg);

        backButton = (Button) findViewById(R.id.back_btn);
        submitButton = (Button) findViewById(R.id.submit);
        teachersButton = (Button) findViewById(R.id.teachers);
        msgBodyEdit = (EditText) findViewById(R.id.msg_body);
        TeacherListRequest teacherListRequest = new TeacherListRequest();
        // Requires AppState.parentInfo and currentChild to be set before this screen opens.
        teacherListRequest.setParentMobile(AppState.parentInfo.parentMobile);
        teacherListRequest.setStudentId(AppState.currentChild.getStudentId());
        // The result arrives in onDataLoaded while loadingTeachers is still true.
        loadData(teacherListRequest,
                this.getString(R.string.xxt_get_teacher_information));
        backButton.setOnClickListener(new ParentBackToHomeListener(this));
        submitButton.setOnClickListener(new ParentSendClickListener(this));
        teachersButton.setOnClickListener(new ParentPopupShowListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back opens HomeSchoolActivity and finishes this screen; other keys get default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, HomeSchoolActivity.class));

            this.finish();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsAgent.onResume(this);
    }

    @Override
    public final void onDataLoaded(BaseResponse response) {
        if (response == null) {
            if (loadingTeachers) {
                showToastById(R.string.xxt_get_teacher_information_fail);
            } else {
                showToastById(R.string.xxt_leave_message_fail);
            }
        } else {
            if (response instanceof TimeoutResponse) {
                if (loadingTeachers) {
                    showToastById(R.string.xxt_get_teacher_information_timeout);
                } else {
                    showToastById(R.string.xxt_leave_message_timeout);
                }
            } else {
                // Responses that are neither a teacher list nor a save result are ignored.
                if (response instanceof TeacherListResponse) {
                    TeacherListResponse teacherListResponse = (TeacherListResponse) response;

                    // Only "00" fills the picker, but retMsg is shown for every teacher-list
                    // reply.
                    if ("00".equals(teacherListResponse.retCode)) {
                        teachers = teacherListResponse.teachers;
                        if ((teachers != null) && !teachers.isEmpty()) {
                            int teachersSize = teachers.size();
                            String[] teachersNames = new String[teachersSize];
                            for (int i = 0; i < teachersSize; i++) {
                                TeacherVO teacher = (TeacherVO) teachers.get(i);
                                // Label format is name_id(subject); for example, name "A", id "T1"
                                // and subject "Math" give "A_T1(Math)".
                                teachersNames[i] = teacher.getName() + "_"
                                        + teacher.getTeacherId()
                                        + "(" + teacher.getSubject() + ")";
                            }
                            // Preselecting index 0 gives the send a target even if the popup is
                            // never opened.
                            selectedTeacherId = ((TeacherVO) teachers.get(0))
                                    .getTeacherId();
                            teachersButton
                                    .setText(((TeacherVO) teachers.get(0))
                                            .getName()
                                            + "_"
                                            + ((TeacherVO) teachers.get(0))
                                                    .getTeacherId()
                                            + "("
                                            + ((TeacherVO) teachers.get(0))
                                                    .getSubject() + ")");
                            ListView popupView = (ListView) LayoutInflater.from(
                                    this).inflate(
                                    R.layout.time_condition_popupwindow, null);
                            // The item listener gets the same label array, so a clicked position
                            // maps to the same index in teachers.
                            popupView.setAdapter(new StringPopupAdapter(this,
                                    teachersNames,
                                    new ParentPopupItemClickListener(this,
                                            teachersNames)));
                            // Width is the teacher button background's minimum width plus 20
                            // pixels, and the popup is not focusable, so the message box keeps
                            // input.
                            teacherPopup = new PopupWindow(
                                    popupView,teachersButton
                                            .getBackground()
                                            .getMinimumWidth() + 20,
                                    LayoutParams.WRAP_CONTENT);
                            teacherPopup.setOutsideTouchable(true);
                            teacherPopup.setFocusable(false);
                        } else {
                            // With no teachers the picker cannot be opened, and selectedTeacherId
                            // stays null.
                            teachersButton.setClickable(false);
                            teachersButton.setFocusable(false);
                        }
                    }
                    showToast(teacherListResponse.retMsg);
                } else if (response instanceof SaveNoteResponse) {
                    SaveNoteResponse saveNoteResponse = (SaveNoteResponse) response;

                    // "00" or "02" counts as success; finishing here keeps Back from returning to
                    // the filled-in form.
                    if ("00".equals(saveNoteResponse.retCode)
                            || "02".equals(saveNoteResponse.retCode)) {
                        startActivity(new Intent(this,
                                MyLeaveMsgActivity.class));
                        this.finish();

                    }

                    showToast(saveNoteResponse.retMsg);
                }
            }
        }
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private void showToastById(int msgId) {
        Toast.makeText(this, this.getString(msgId), Toast.LENGTH_LONG)
                .show();
    }

    void showEmptyMessageToast() {
        showToastById(R.string.xxt_not_leave_message);
    }

    // 老师信息已加载,之后的结果属于留言提交
    void markSending() {
        // After this call, null and timeout responses are reported as send failures instead of
        // teacher-list failures.
        loadingTeachers = false;
    }
}
