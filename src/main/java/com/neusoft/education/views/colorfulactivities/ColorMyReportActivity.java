/*
 * Shows the list of reports the user has published, paged ten at a time. onCreate only keeps the
 * usermobile extra. onResume rebuilds the views, adapter and footer, resets paging to page one and
 * requests the first page through BaseActivity.loadData. onDataLoaded turns a successful
 * NewsListResult into the adapter's items. onScroll starts a new ColorMyReportLoadTask when the
 * bottom of the list is reached, as long as canLoadMore is set and loading is not; finishLoading
 * clears canLoadMore to stop further paging.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.education.R;
import com.neusoft.education.adapter.colorful.SearchAdapter;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.activity.MyNewsRequest;
import com.neusoft.education.activity.NewsListResult;

import java.util.List;

/*****************************************************************************
 * 
 * 色彩校园中 发表的文章列表显示Activity
 * 
 ****************************************************************************/

public class ColorMyReportActivity extends BaseActivity implements AbsListView.OnScrollListener
{
    /**
     * Set in onResume and read by onDataLoaded for its messages, so responses are expected only
     * after onResume has run.
     */
    private Resources resources;

    // 创建列表Adapter
    SearchAdapter reportAdapter;

    // 返回结果集
    List reportList;

    // listView
    ListView listView;

    LinearLayout footerView;

    // 关闭
    private ImageView returnButton;

    private TextView titleView;

    // 页面大小
    int pageSize = 10;

    // 页面序号
    int pageIndex;

    // 是否正在加载
    boolean loading;

    // 是否可加载更多
    boolean canLoadMore;

    // 用于加载后台读取的异步Task
    ColorMyReportLoadTask loadTask;
    
    /**
     * Mobile number from the usermobile extra, copied into the MyNewsRequest built in onResume.
     */
    String userMobile;

    // 不再加载更多
    final void finishLoading()
    {
        canLoadMore = false;
    }

    void showToast(String msg)
    {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    public final void onDataLoaded(BaseResponse response)
    {
        super.onDataLoaded(response);
        // There are three outcomes: no response gives the list-failure toast, a TimeoutResponse
        // gives the timeout toast, and anything else is cast to NewsListResult and checked for
        // return code 00.
        if (response == null)
        {
            showToast(resources.getString(R.string.color_groupone_get_list_fail));
        }
        else
        {
            if (response instanceof TimeoutResponse)
            {
                // 连接超时
                showToast(resources.getString(R.string.color_groupone_get_list_timeout));
            }
            else
            {
                // 已进入解析
                NewsListResult result = (NewsListResult) response;
                // Only code 00 replaces the list; any other code shows the server's retMsg and
                // leaves the current items untouched.
                if ("00".equals(result.retCode))
                {
                    reportList = result.newsList;
                    if (!"".equals(reportList) && reportList != null)
                    {
                        reportAdapter.setItems(reportList);
                        // The adapter is attached here, after onResume has added the footer,
                        // because ListView on older Android versions accepts footers only before
                        // setAdapter.
                        listView.setAdapter(reportAdapter);
                    }
                }
                else
                {
                    showToast(result.retMsg);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.colorful_search_list);
        // Only the extra is read here; all view setup is in onResume, so it repeats each time the
        // screen comes back.
        userMobile = getIntent().getExtras().getString("usermobile");
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onResume(this);
        resources = this.getResources();
        titleView = (TextView) this.findViewById(R.id.colorful_search_title);
        titleView.setText(resources.getString(R.string.color_my_result));
        // 页面序号起始为第一页
        pageIndex = 1;
        // Creates a task without executing it; onScroll builds and runs a new one for each further
        // page.
        loadTask = new ColorMyReportLoadTask(this);
        returnButton = (ImageView) this.findViewById(R.id.colorful_return);
        reportAdapter = new SearchAdapter(this);
        listView = (ListView) this.findViewById(R.id.colorfulSearchListView);
        // 加载列表底部视图
        footerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.footview, null);
        // The footer is added only when the list has none, so returning to the screen does not
        // stack a second footer.
        int count = listView.getFooterViewsCount();
        if (count <= 0)
        {
            if (count == 0)
            {
                listView.addFooterView(footerView);
            }
        }
        // 初始情况下设为可加载更多
        canLoadMore = true;
        // 准备用于发送的查询报道列表的请求参数
        MyNewsRequest p = new MyNewsRequest();
        // Page and size are sent as strings: page "1" and size "10" on this first request.
        p.setUserMobile(userMobile);
        p.setCurPage(String.valueOf(pageIndex));
        p.setPageCount(String.valueOf(pageSize));
        // 请求API加载我的报道列表
        loadData(p, resources.getString(R.string.please_waiting));
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(new MyReportItemClickListener(this));
        returnButton.setOnClickListener(new MyReportCloseClickListener(this));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // Fires when the last row, footer included, is visible. With firstVisibleItem 5,
        // visibleItemCount 6 and totalItemCount 11 the sum is 11, so the bottom is reached; an
        // empty list (total 0) never triggers.
        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0)
        {
            if (canLoadMore && !loading)
            {
                loadTask = new ColorMyReportLoadTask(this);
                loadTask.execute();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {

    }

}
