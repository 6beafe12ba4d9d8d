/*
 * Shows a single report and lets the user like it. onCreate reads the newsid extra, binds the
 * views, sends a NewsInfoRequest for that id and attaches back, home and like listeners.
 * onDataLoaded tells the responses apart by type: a NewsDetailResponse fills the title, date,
 * content, like count and photo, while a GoodCountResult ends a like submission. canSubmitLike
 * gates likes: prepareSubmit clears it, and it is set again when a like result, a timeout or a
 * missing response arrives.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.droidfu.widgets.WebImageView;
import com.neusoft.education.R;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.activity.GoodCountResult;
import com.neusoft.education.activity.NewsDetailResponse;
import com.neusoft.education.activity.NewsInfoRequest;
import com.neusoft.education.activity.SaveGoodRequest;
import com.neusoft.education.utils.AppManager;

/*****************************************************************************
 * 
 * 色彩校园中 报道详情Activity
 * 
 ****************************************************************************/

public class ColorReportDetailActivity extends BaseActivity
{

    /**
     * Read by onDataLoaded for toast texts; onCreate sets it before the first request is sent.
     */
    Resources resources;

    // 关闭
    private ImageView backButton;

    // 主页
    private ImageView mainButton;

    // 报道详情请求参数
    private NewsInfoRequest infoRequest;

    // 点赞请求参数
    SaveGoodRequest likeRequest;

    // 标题
    private TextView titleView;

    // 时间
    private TextView timeView;

    // 内容
    private TextView contentView;

    // 报道ID
    String newsId;

    // 点赞按钮
    private LinearLayout dingLayout;

    // 点赞数量
    private TextView topNoView;

    /**
     * Shows the report photo; onDataLoaded sets its URL from newsPhoto and then calls loadImage to
     * fetch it.
     */
    private WebImageView imageView;

    /**
     * True while no like submission is pending. It starts true so the first tap can submit, and
     * prepareSubmit is the only place in this class that clears it.
     */
    boolean canSubmitLike = true;

    // 点赞提交中，结果返回前不再提交
    final void prepareSubmit()
    {
        canSubmitLike = false;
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
        // A null response and a timeout both set canSubmitLike again, whichever request they came
        // from, so a like that failed this way can be retried.
        if (response == null)
        {
            // 报道详情查询失败
            canSubmitLike = true;
            showToast(resources.getString(R.string.color_reportdetail_get_fail));
        }
        else
        {
            if (response instanceof TimeoutResponse)
            {
                // 连接超时
                canSubmitLike = true;
                showToast(resources.getString(R.string.color_reportdetail_get_timeout));
            }
            else if (response instanceof NewsDetailResponse)
            {
                // 报道详细查询已进入解析
                NewsDetailResponse detailResponse = (NewsDetailResponse) response;
                // Code 00 fills the screen. goodCount is wrapped in brackets, so a count of 12
                // shows as (12); other codes only show retMsg.
                if ("00".equals(detailResponse.retCode))
                {
                    titleView.setText(detailResponse.newsTitle);
                    timeView.setText(detailResponse.newsDate);
                    contentView.setText(detailResponse.newsContent);
                    topNoView.setText("(" + detailResponse.goodCount + ")");
                    // The URL is set before loadImage, which starts the download for that URL.
                    imageView.setImageUrl(detailResponse.newsPhoto);
                    imageView.loadImage();
                }
                else
                {
                    showToast(detailResponse.retMsg);
                }
            }
            else if (response instanceof GoodCountResult)
            {
                // 点赞结果已进入解析
                GoodCountResult result = (GoodCountResult) response;
                // Liking is reopened before the code is checked, so both success and failure allow
                // another submission; on success the screen also closes.
                canSubmitLike = true;
                if ("00".equals(result.retCode))
                {
                    showToast(result.retMsg);
                    // 关闭当前画面
                    finish();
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
        // 把当前Activity加入到AppManager中
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.colorful_report_detail);
        newsId = getIntent().getExtras().getString("newsid");
        // resources is set before loadData below, because the response handler needs it for its
        // messages.
        resources = this.getResources();
        topNoView = (TextView) this.findViewById(R.id.reportTopNo);
        titleView = (TextView) this.findViewById(R.id.reportDetailTitle);
        timeView = (TextView) this.findViewById(R.id.reportDetailTime);
        imageView = (WebImageView) this.findViewById(R.id.webimage);
        contentView = (TextView) this.findViewById(R.id.reportDetailContent);
        backButton = (ImageView) this.findViewById(R.id.colorful_return);
        mainButton = (ImageView) this.findViewById(R.id.colorful_main);
        infoRequest = new NewsInfoRequest();
        dingLayout = (LinearLayout) this.findViewById(R.id.reportDetailDing);
        likeRequest = new SaveGoodRequest();
        infoRequest = new NewsInfoRequest();
        // 准备用于发送的查询报道详细的请求参数
        infoRequest.setNewsId(newsId);
        // 请求API加载报道详细
        loadData(infoRequest, resources.getString(R.string.color_reportdetail_query_detail));
        // The listeners are given this activity, through which they can reach newsId, likeRequest,
        // canSubmitLike and prepareSubmit, all of them package-visible.
        backButton.setOnClickListener(new ColorReportDetailCloseListener(this));
        mainButton.setOnClickListener(new ColorReportDetailHomeListener(this));
        dingLayout.setOnClickListener(new ColorReportDetailSubmitListener(this));
    }

    @Override
    public void onPause()
    {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }

}
