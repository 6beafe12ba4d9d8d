/*
 * Shows a screen where a parent or teacher leaves a message for the other side, with a paged
 * message list, a date-range popup and a reply box. onCreate reads the login role from AppState to
 * decide which intent extras, title texts and child-switch controls apply. It then wires listener
 * objects that each receive this activity, and starts the first LeaveMsgLoadTask. The list grows
 * through onScroll, which starts another load once the footer row reaches the screen, as long as
 * hasMore is true and loading is false. Results of a send come back through onDataLoaded, which
 * opens MyLeaveMsgActivity on a success code and always shows the server's message.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;
import com.neusoft.education.R;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.api.SaveNoteResponse;
import com.neusoft.education.api.StatusResponse2;
import com.neusoft.education.ui.adapter.NoticeMessageAdapter;
import com.neusoft.education.ui.adapter.StringPopupAdapter;
import com.neusoft.education.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 给老师留言页面
 */

public class LeaveMsgActivity extends BaseActivity implements AbsListView.OnScrollListener {
    /**
     * Shared with NoticeMessageAdapter, so rows appended here show once the adapter is notified;
     * its size also drives nextPage.
     */
    List messages = new ArrayList();
    Button replyButton; // 留言按钮
    EditText replyMsgEdit; // 文本框
    Button timeConditionButton;
    PopupWindow timeConditionPopup;
    String[] dateRangeValues;
    LinearLayout footView;
    ListView leaveMsgList;
    BaseAdapter listAdapter;
    /**
     * Holds one entry for each of the five date-range popup positions, each mapped to itself.
     */
    final int[] indexMap = { 0, 1, 2, 3, 4 };
    /**
     * Starts true so the first bottom-of-list scroll may fetch; showNoMore clears it for good.
     */
    boolean hasMore = true;
    boolean loading; // 正在加载标志
    int mode;

    private TextView childNameText;
    private LinearLayout changeChildLayout;
    private LinearLayout changeChildView;

    /**
     * Read from the intent in both role branches.
     */
    String xxCode;

    private Button backButton;
    private TextView titleText;
    private TextView nameText;

    /**
     * parentMobile and studentId are read only for role 0 and teacherId only for role 1, so the
     * fields of the other role stay null.
     */
    String parentMobile;
    String studentId;
    String teacherId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        AppManager.getInstance();
        AppManager.addActivity(this);
        setContentView(R.layout.leave_msg);
        backButton = (Button) findViewById(R.id.back_btn);
        timeConditionButton = (Button) findViewById(R.id.timecondition);
        titleText=(TextView)findViewById(R.id.title);
        nameText=(TextView)findViewById(R.id.name);
        childNameText = (TextView) findViewById(R.id.child_name);
        changeChildLayout = (LinearLayout) findViewById(R.id.change_child_linearlayout);
        changeChildView = (LinearLayout) findViewById(R.id.change_child);
        replyButton = (Button) findViewById(R.id.reply);
        replyMsgEdit = (EditText) findViewById(R.id.reply_msg);
        // The popup's list is inflated without a parent; item clicks on it go to
        // LeaveMsgFilterClickListener through StringPopupAdapter.
        ListView popupView = (ListView) LayoutInflater.from(this).inflate(
                R.layout.time_condition_popupwindow, null);
        dateRangeValues = getResources().getStringArray(
                R.array.daterange_condition_values);
        popupView.setAdapter(new StringPopupAdapter(this, dateRangeValues,
                new LeaveMsgFilterClickListener(this)));
        // Width is the button background's minimum width plus 20 pixels, so the popup lines up
        // with the time-condition button; height wraps its rows.
        timeConditionPopup = new PopupWindow(popupView,
                timeConditionButton.getBackground().getMinimumWidth() + 20,
                LayoutParams.WRAP_CONTENT);
        timeConditionPopup.setOutsideTouchable(true);
        // Not focusable, so the reply box and list keep input focus while the popup shows, and a
        // touch outside may close it.
        timeConditionPopup.setFocusable(false);
        leaveMsgList = (ListView) findViewById(R.id.leave_msg_list);
        footView = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.footview, null);
        // The footer is added before setAdapter, which older ListView versions require; it also
        // counts in onScroll's totalItemCount.
        leaveMsgList.addFooterView(footView);
        
        Intent intent = this.getIntent();
        String teacherName = intent.getStringExtra("name");
        
        // Only roles 0 and 1 are handled; for any other value the title texts keep their layout
        // defaults and the intent-derived fields stay null.
        if (AppState.loginRole == 0) {
            // INVISIBLE keeps the child switcher's space in the layout, unlike GONE.
            changeChildLayout.setVisibility(View.INVISIBLE);
            parentMobile=intent.getStringExtra("parentMobile");
            studentId=intent.getStringExtra("studentId");
            xxCode=intent.getStringExtra("xxCode");
            
            /*title属性*/
            titleText.setText(this.getString(R.string.xxt_parental_leave));
            nameText.setText(teacherName+this.getString(R.string.xxt_leave_message));

        } else if(AppState.loginRole==1){
            // Role 1 requires AppState.currentChild to be set before this screen opens.
            childNameText.setText(AppState.currentChild.getName());
            
            
            /*title属性*/
            titleText.setText(this.getString(R.string.xxt_teacher_leave));
            teacherId=intent.getStringExtra("teacherId");
            xxCode=intent.getStringExtra("xxCode");
            nameText.setText(teacherName+this.getString(R.string.xxt_teacher_leave_message));
        }

        
        
        // The adapter must be set before the first load, so the list is bound to the still-empty
        // messages list.
        listAdapter = new NoticeMessageAdapter(this, messages);
        leaveMsgList.setAdapter(listAdapter);
        // With messages empty, nextPage returns "1" for this first request.
        new LeaveMsgLoadTask(this).execute();
        
        
        backButton.setOnClickListener(new BackToHomeSchoolClickListener(this));
        // The child switcher gets a click handler only for role 1, matching the branch that fills
        // in the child name.
        if (AppState.loginRole == 1) {
            changeChildView.setOnClickListener(new OpenChildrenListener(this));
        }
        timeConditionButton.setOnClickListener(new LeaveMsgPopupShowListener(
                this));

        replyMsgEdit.setOnFocusChangeListener(new PopupFocusDismissListener(this));

        replyButton.setOnClickListener(new LeaveMsgSendClickListener(this));
        leaveMsgList.setOnTouchListener(new PopupTouchDismissListener(this));
        leaveMsgList.setOnScrollListener(this);
        replyMsgEdit
                .addTextChangedListener(new ClearButtonTextWatcher(this));
    }
    /**
     * A null response means failure and a TimeoutResponse means timeout. A StatusResponse2 is
     * handled as itself, and any other response is cast to SaveNoteResponse. For both kinds,
     * retCode "00" or "02" opens MyLeaveMsgActivity, and retMsg is shown either way.
     */
    @Override
    public final void onDataLoaded(BaseResponse response) {
        super.onDataLoaded(response);
        if (response == null) {
            showToastById(R.string.xxt_leave_message_fail);
        } else {
            if (response instanceof TimeoutResponse) {
                showToastById(R.string.xxt_leave_message_timeout);
            } else {
                if(response instanceof  StatusResponse2){
                	StatusResponse2 response2=(StatusResponse2) response;
                	 if ("00".equals(response2.retCode)
                             || "02".equals(response2.retCode)) {
                         startActivity(new Intent(this, MyLeaveMsgActivity.class));
                     }

                     showToast(response2.retMsg);
                }else{
                	SaveNoteResponse saveNoteResponse = (SaveNoteResponse) response;

                    if ("00".equals(saveNoteResponse.retCode)
                            || "02".equals(saveNoteResponse.retCode)) {
                        startActivity(new Intent(this, MyLeaveMsgActivity.class));
                    }

                    showToast(saveNoteResponse.retMsg);
                }
                // Runs after every handled non-null, non-timeout response, so the reply box loses
                // focus whether or not the send succeeded.
                replyMsgEdit.clearFocus();
            }
        }
    }
    void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    void showToastById(int msgId) {
        Toast.makeText(this, this.getString(msgId), Toast.LENGTH_LONG)
                .show();
    }

    // 下一页页码(每页10条)
    String nextPage() {
        // Counts a partly filled page as full. For example, 0 messages gives (0+9)/10+1 = 1, 10
        // messages gives 19/10+1 = 2, and 15 messages gives 24/10+1 = 3.
        return String.valueOf((messages.size() + 9) / 10 + 1);
    }

    // 没有更多留言可加载
    void showNoMore() {
        // Nothing in this class sets hasMore back to true, so once cleared, onScroll starts no
        // further loads.
        hasMore = false;
    }

    boolean isReplyEmpty() {
        // True for null or zero-length text; text made only of spaces counts as non-empty.
        return TextUtils.isEmpty(replyMsgEdit.getText());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back opens HomeSchoolActivity and finishes this screen, and returning true keeps the
        // default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, HomeSchoolActivity.class));
            this.finish();
            return true;
        }

        // Other keys go to the default handling.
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
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Fires when the last row, which is the footer, is visible. For example, with 10 messages
        // plus the footer, firstVisibleItem 5 and visibleItemCount 6 sum to 11, which equals
        // totalItemCount 11, so a load starts.
        if (firstVisibleItem + visibleItemCount == totalItemCount
                && totalItemCount != 0 && hasMore && !loading)
            new LeaveMsgLoadTask(this).execute();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Receives only touches that no view consumed. A press dismisses an open date-range popup,
        // and returning false leaves the event unconsumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && timeConditionPopup != null
                && timeConditionPopup.isShowing()) {
            timeConditionPopup.dismiss();
        }
        return false;
    }

}
