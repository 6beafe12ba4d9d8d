/*
 * Background thread that fetches the colorful-campus activity report list for
 * ColorGroupTwoActivity. run builds an ActionDetailRequest, blocks on ApiClient's execute2, and
 * stores the result in activity.response before signalling handler4 with message 1, so the handler
 * finds the response already set.
 */
package com.neusoft.education.views.colorfulactivities;

import com.neusoft.education.network.ApiClient;
import com.neusoft.education.activity.ActionDetailRequest;

/**
 * 用于请求色彩校园活动报道的线程
 */
final class ColorGroupTwoLoadThread extends Thread
{
    private ColorGroupTwoActivity activity;
    
    ColorGroupTwoLoadThread(final ColorGroupTwoActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        // 准备用于发送的查询色彩校园列表的请求参数
        activity.detailRequest = new ActionDetailRequest();
        activity.detailRequest.setIndexActivity("1");
        activity.detailRequest.setActivityId("");
        // 请求API加载色彩校园列表
        activity.response = ApiClient.getInstance().execute2(activity.detailRequest);
        // 发送异步加载结束的消息
        activity.handler4.sendEmptyMessage(1);
    }
}
