/*
 * Shows reports matching a search, ten per page. onCreate reads the selectType and inputContent
 * extras. onResume rebuilds the title, adapter and footer, resets paging to page one and sends a
 * FilteredNewsRequest carrying the filter type, search text, page and size. onDataLoaded puts a
 * successful MyNewsResult list into the adapter, and onScroll runs a fresh SearchLoadTask at the
 * bottom of the list while canLoadMore is set and loading is clear; hideLoadMore clears
 * canLoadMore.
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
import com.neusoft.education.activity.FilteredNewsRequest;
import com.neusoft.education.activity.MyNewsResult;

import java.util.List;

/*****************************************************************************
 * 
 * 色彩校园中 搜索结果列表显示Activity
 * 
 ****************************************************************************/

public class ColorSearchActivity extends BaseActivity implements AbsListView.OnScrollListener
{
    /**
     * 输入的查询内容.
     */
    String inputContent;
    
    /**
     * Filter type as a digit string from SearchClickListener ("0" title, "1" reporter name, "2"
     * content), passed on as the request's filter type.
     */
    String selectType;
    /**
     * Set in onResume and read by onDataLoaded for its messages.
     */
    private Resources resources;

    // 创建列表Adapter
    SearchAdapter resultAdapter;

    // 返回结果集
    List resultList;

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
    SearchLoadTask loadTask;

    // 不再加载更多
    static void hideLoadMore(ColorSearchActivity activity)
    {
        // Static and given the activity explicitly, so any caller holding a ColorSearchActivity
        // can stop paging; after that, onScroll never starts another task.
        activity.canLoadMore = false;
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
        // A null response shows the list-failure toast and a TimeoutResponse shows the timeout
        // toast; any other response is cast to MyNewsResult.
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
                MyNewsResult result = (MyNewsResult) response;
                // Only return code 00 replaces the adapter's items; other codes show retMsg and
                // keep the current list.
                if ("00".equals(result.retCode))
                {
                    resultList = result.newsList;
                    if (!"".equals(resultList) && resultList != null)
                    {
                        resultAdapter.setItems(resultList);
                        // setAdapter comes after the footer was added in onResume, the order that
                        // ListView on older Android versions requires.
                        listView.setAdapter(resultAdapter);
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
        Bundle bundle = getIntent().getExtras();
        // Both extras are required, because the toString calls need non-null strings;
        // SearchClickListener puts both in its Intent.
        selectType = bundle.getString("selectType").toString();
        inputContent = bundle.getString("inputContent").toString();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onResume(this);
        resources = this.getResources();
        titleView = (TextView) this.findViewById(R.id.colorful_search_title);
        titleView.setText(resources.getString(R.string.color_search_result));
        // 页面序号起始为第一页
        pageIndex = 1;
        // Created but not run here; onScroll creates and runs a new task for each further page.
        loadTask = new SearchLoadTask(this);
        returnButton = (ImageView) this.findViewById(R.id.colorful_return);
        resultAdapter = new SearchAdapter(this);
        listView = (ListView) this.findViewById(R.id.colorfulSearchListView);
        // 加载列表底部视图
        footerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.footview, null);
        // Adds the footer only when none exists, since onResume runs again whenever the screen
        // comes back.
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
        FilteredNewsRequest p = new FilteredNewsRequest();
        p.setFilterType(selectType);
        p.setSearchContent(inputContent);
        // The first request asks for page "1" with page size "10", both sent as strings.
        p.setCurPage(String.valueOf(pageIndex));
        p.setPageCount(String.valueOf(pageSize));
        // 请求API加载搜索结果列表
        loadData(p, resources.getString(R.string.please_waiting));
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(new SearchItemClickListener(this));
        returnButton.setOnClickListener(new SearchCloseClickListener(this));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // Bottom detection: with firstVisibleItem 4, visibleItemCount 7 and totalItemCount 11 the
        // sum is 11, so paging may start. The count includes the footer, and an empty list never
        // matches.
        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0)
        {
            if (canLoadMore && !loading)
            {
                loadTask = new SearchLoadTask(this);
                loadTask.execute();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {

    }
}
