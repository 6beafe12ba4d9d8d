/*
 * Shows the user's own messages in a paged list that can be filtered by date range through a
 * popup. onCreate builds the popup from the daterange_condition_values array, adds the list footer
 * and binds LeaveMessageAdapter to the messages list. It then starts the first LoadMyMessagesTask
 * and wires listener objects that each receive this activity. Paging is gated by canLoadMore
 * instead of a loading flag: it starts false, so scrolling loads nothing until it is set true, and
 * onScroll clears it before starting a task so one scroll cannot start two loads.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;
import com.neusoft.education.R;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.ui.adapter.LeaveMessageAdapter;
import com.neusoft.education.ui.adapter.StringPopupAdapter;
import com.neusoft.education.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的留言
 * 
 */
public class MyLeaveMsgActivity extends BaseActivity implements AbsListView.OnScrollListener {

    private Button backButton;
    private LinearLayout changeChildLayout;
    private LinearLayout changeChildView;
    private TextView childNameText;
    
    Button timeConditionButton;
    PopupWindow timeConditionPopup;
    String[] dateRangeValues;
    LeaveMessageAdapter listAdapter;
    /**
     * Shared with listAdapter, so rows added here appear once the adapter is notified.
     */
    List messages;
    ListView leaveMsgList;
    LinearLayout footView;

    /**
     * 00 is an octal literal with value 0, so the array is {0, 1, 2, 3, 4}, one entry per
     * date-range popup position.
     */
    final int[] indexMap = { 00, 1, 2, 3, 4 };
    boolean hasMore = true;
    boolean canLoadMore = false;
    
    /**
     * currentPage starts at 1, and pageSizeText holds the page size 10 as a String.
     */
    int dateRange;
    int currentPage=1;
    String pageSizeText="10";
    
    
    
    void showToast(int msgId) {
        Toast.makeText(this, this.getString(msgId), Toast.LENGTH_LONG)
                .show();
    }

    void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        AppManager.getInstance();
        AppManager.addActivity(this);
        setContentView(R.layout.my_leave_msg);

        backButton = (Button) findViewById(R.id.back_btn);
        timeConditionButton = (Button) findViewById(R.id.timecondition);
        changeChildLayout = (LinearLayout) findViewById(R.id.change_child_linearlayout);
        changeChildView = (LinearLayout) findViewById(R.id.change_child);
        childNameText = (TextView) findViewById(R.id.child_name);
        ListView popupView = (ListView) LayoutInflater.from(this).inflate(
                R.layout.time_condition_popupwindow, null);
        dateRangeValues = getResources().getStringArray(
                R.array.daterange_condition_values);
        // Clicks on popup rows go to MyLeaveMsgTabListener through StringPopupAdapter.
        popupView.setAdapter(new StringPopupAdapter(this, dateRangeValues,
                new MyLeaveMsgTabListener(this)));
        // Width is the button background's minimum width plus 20 pixels; height wraps the rows.
        timeConditionPopup = new PopupWindow(popupView,
                timeConditionButton.getBackground().getMinimumWidth() + 20,
                LayoutParams.WRAP_CONTENT);
        timeConditionPopup.setOutsideTouchable(true);
        // Not focusable, so the list keeps input while the popup is open, and outside touches may
        // close it.
        timeConditionPopup.setFocusable(false);
        leaveMsgList = (ListView) findViewById(R.id.leave_msg_list);
        footView = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.footview, null);
        // Added before setAdapter; the footer row counts in totalItemCount.
        leaveMsgList.addFooterView(footView);
        // Any role other than 0 reads AppState.currentChild, which must then be non-null. The
        // switcher listener below is still wired only for role 1.
        if (AppState.loginRole == 0) {
            changeChildLayout.setVisibility(View.INVISIBLE);
        } else {
            childNameText.setText(AppState.currentChild.getName());
        }
        messages = new ArrayList();
        listAdapter = new LeaveMessageAdapter(this, messages);

        leaveMsgList.setAdapter(listAdapter);
        // The first load runs no matter what canLoadMore holds; only scroll-triggered loads check
        // it.
        new LoadMyMessagesTask(this).execute();
        backButton.setOnClickListener(new MyLeaveMsgBackListener(this));
        if (AppState.loginRole == 1) {
            changeChildView
                    .setOnClickListener(new LeaveMsgChooseChildrenListener(this));
        }
        timeConditionButton.setOnClickListener(new ShowPopupClickListener(
                this));
        leaveMsgList.setOnTouchListener(new MyLeaveMsgTouchListener(this));
        leaveMsgList.setOnScrollListener(this);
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
        // With 10 rows plus the footer, a first visible row of 3 and 8 visible rows sum to 11,
        // which equals totalItemCount, so a load starts if both flags allow it.
        if (firstVisibleItem + visibleItemCount == totalItemCount
                && totalItemCount != 0 && hasMore && canLoadMore) {
            // Cleared before the task starts, so onScroll calls that arrive while the task runs
            // start no second load.
            canLoadMore = false;
            new LoadMyMessagesTask(this).execute();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Receives only touches that no view consumed; a press closes an open popup, and returning
        // false leaves the event unconsumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && timeConditionPopup != null
                && this.timeConditionPopup.isShowing()) {
            this.timeConditionPopup.dismiss();
        }
        return false;
    }
}
