/*
 * Lists received messages in a paged list whose row type depends on the login role. Role 0 binds a
 * ReplyMessageAdapter over parentMessages and role 1 a ReviewMessageAdapter over teacherMessages.
 * onCreate builds the list and footer, starts the first LoadLeaveMessagesTask and hands this
 * activity to the item-click and button listeners. onScroll starts further loads when the footer
 * reaches the screen while hasMore is true and loading is false, and setFooterMessages ends
 * paging.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;
import com.neusoft.education.R;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.ui.adapter.ReplyMessageAdapter;
import com.neusoft.education.ui.adapter.ReviewMessageAdapter;
import com.neusoft.education.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 给老师留言
 */
public class LeaveMsgTabActivity extends BaseActivity implements
        AbsListView.OnScrollListener {

    private Button suplyMsgButton;

    private Button myLeaveMsgButton;

    ListView tabListView;
    LinearLayout footView;
    BaseAdapter listAdapter;
    /**
     * Only the list for the current role is allocated; the other stays null.
     */
    List teacherMessages;
    List parentMessages;
    /**
     * Page numbering starts at 1, with 10 rows per page.
     */
    int pageIndex = 1;
    private final int pageSize = 10;
    boolean hasMore = true;
    boolean loading;

    void showToast(int msgId) {
        Toast.makeText(this, this.getString(msgId), Toast.LENGTH_LONG)
                .show();
    }

    void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    // 没有更多留言可加载
    void setFooterMessages() {
        // Once cleared, hasMore is never set true again here, so onScroll stops loading.
        hasMore = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        AppManager.getInstance();
        AppManager.addActivity(this);
        setContentView(R.layout.leave_msg_tab);
        suplyMsgButton = (Button) findViewById(R.id.suply_msg);
        myLeaveMsgButton = (Button) findViewById(R.id.my_leave_msg);
        tabListView = (ListView) findViewById(R.id.tab_leave_msg_list);
        footView = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.footview, null);
        // The footer must be added before setAdapter and is counted in totalItemCount.
        tabListView.addFooterView(footView);
        // For any role other than 0 or 1, listAdapter stays null and the list is given no data
        // adapter.
        if (AppState.loginRole == 0) {
            parentMessages = new ArrayList();
            listAdapter = new ReplyMessageAdapter(this, parentMessages);
        } else if (AppState.loginRole == 1) {
            teacherMessages = new ArrayList();
            listAdapter = new ReviewMessageAdapter(this, teacherMessages);
        }
        tabListView.setAdapter(listAdapter);
        // Starts the first page load before any listener is attached.
        new LoadLeaveMessagesTask(this).execute();
        tabListView.setOnItemClickListener(new LeaveMsgItemClickListener(this));
        tabListView.setOnScrollListener(this);
        suplyMsgButton.setOnClickListener(new WriteMsgClickListener(this));
        myLeaveMsgButton.setOnClickListener(new MyLeaveMsgClickListener(this));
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
        // Same end-of-list test as the other message screens: the visible range must reach the
        // last row, the footer included, with more pages left and no load in progress.
        if (firstVisibleItem + visibleItemCount == totalItemCount
                && totalItemCount != 0 && hasMore && !loading) {
            new LoadLeaveMessagesTask(this).execute();
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
