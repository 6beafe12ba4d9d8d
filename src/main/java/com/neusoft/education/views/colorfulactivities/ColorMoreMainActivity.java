/*
 * Hosts the "more" section of the colorful campus as an ActivityGroup. onCreate embeds
 * ColorMoreGroupOneActivity (the recent-activities tab) inside the container layout and wires
 * click listeners for the two tab images, the return image and the home image. Each listener
 * receives this activity, through which it can reach container and setTabSelection to switch the
 * embedded content and the tab artwork. Analytics are reported on every pause and resume.
 */
package com.neusoft.education.views.colorfulactivities;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.neusoft.education.R;
import com.neusoft.education.utils.AppManager;

// 色彩校园更多模块的主页Activity
public class ColorMoreMainActivity extends ActivityGroup
{
    private ImageView recentActivitiesView;         // 最近活动
    private ImageView passedActivityView;           // 往期活动
    private ImageView returnButton;                 // 返回图片
    /**
     * Package-visible, so code in this package that holds the activity can replace its child
     * views; it is emptied before the first module is added.
     */
    LinearLayout container;
    private ImageView mainButton;                   // 主页图片

    // 设置tab选中和未选中的图片
    public final void setTabSelection(int index)
    {
        // Index 1 highlights recent activities and 2 highlights past activities; any other value
        // leaves both images as they are.
        if (index == 1)
        {
            // 最近活动图片设为选中状态
            recentActivitiesView.setImageResource(R.drawable.colorful_more_recent_top_selected);
            // 往期活动图片设为未选中状态
            passedActivityView.setImageResource(R.drawable.colorful_more_passed_top_notselected);
        }
        else if (index == 2)
        {
            // 最近活动图片设为未选中状态
            recentActivitiesView.setImageResource(R.drawable.colorful_more_recent_top_notselected);
            // 往期活动图片设为选中状态
            passedActivityView.setImageResource(R.drawable.colorful_more_passed_top_selected);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // 把当前Activity加入到AppManager中
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.colorful_more_main);
        // Views are looked up only after setContentView, since findViewById returns null before
        // the layout is set.
        recentActivitiesView = (ImageView) findViewById(R.id.recent_activities);
        passedActivityView = (ImageView) findViewById(R.id.passed_activity);
        container = (LinearLayout) findViewById(R.id.colorful_more_main);
        returnButton = (ImageView) findViewById(R.id.return_button);
        // 主页返回Home
        mainButton = (ImageView) findViewById(R.id.colorful_main);
        // 每次启动都移除之前的视图
        container.removeAllViews();
        // 默认选中最近活动模块（ColorMoreGroupOneActivity）
        container
                .addView(
                        getLocalActivityManager().startActivity(
                                "Module1",
                                new Intent(ColorMoreMainActivity.this, ColorMoreGroupOneActivity.class)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView());
        // Every listener gets this activity rather than a single view, so one handler can change
        // both the embedded module and the tab images.
        recentActivitiesView.setOnClickListener(new MoreModuleOneClickListener(this));
        passedActivityView.setOnClickListener(new MoreModuleTwoClickListener(this));
        returnButton.setOnClickListener(new MoreCloseClickListener(this));
        mainButton.setOnClickListener(new MoreHomeClickListener(this));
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
