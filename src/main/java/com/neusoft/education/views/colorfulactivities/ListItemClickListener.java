/*
 * Item click handler for ColorGroupTwoActivity's list. A tap on a real row reads its
 * ThreeLoveItem, puts the newsid into a Bundle, cancels the activity's loadTask and opens
 * ColorBillDetailsActivity; taps on the footer row are ignored.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.education.vo.colorful.ThreeLoveItem;

/******************************************************************************
 * 列表项目点击事件监听
 ******************************************************************************
 */
final class ListItemClickListener implements AdapterView.OnItemClickListener
{

    private ColorGroupTwoActivity activity;

    /**
     * @param activity ColorGroupTwoActivity
     */
    ListItemClickListener(final ColorGroupTwoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView parent, final View view, final int item, final long id)
    {
        // 点击底部视图时不跳转
        if ((item != activity.listView.getCount() - 1) || (activity.listView.getFooterViewsCount() <= 0))
        {
            // The check above skips only the last position, and only when a footer exists. With 10
            // items plus a footer, getCount returns 11, so position 10 is ignored while 0 to 9
            // open; without a footer every row opens.
            final ThreeLoveItem loveItem = (ThreeLoveItem) parent.getItemAtPosition(item);
            // 准备传递给详细浏览画面的参数
            final Bundle bundle = new Bundle();
            bundle.putString("newsid", loveItem.getNewsId());
            // 关闭异步加载线程
            activity.loadTask.cancel(true);
            // 跳转到详细显示画面，并将bundle带过去
            final Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(activity, ColorBillDetailsActivity.class);
            activity.startActivity(intent);
        }
    }

}
