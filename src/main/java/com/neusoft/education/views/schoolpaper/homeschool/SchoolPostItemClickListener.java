/*
 * Opens the detail page for a tapped post, passing its PostInfo as the extra "postItem".
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.education.vo.schoolpaper.PostInfo;

/**
 * 帖子列表项点击事件监听
 */
final class SchoolPostItemClickListener implements AdapterView.OnItemClickListener {

    private SchoolPostActivity activity;

    SchoolPostItemClickListener(final SchoolPostActivity activity) {
        this.activity = activity;
    }

    /**
     * A tap is ignored only when it hits the last row while exactly one footer, the load-more row,
     * is attached. position indexes postList directly, so the list must have no header views.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // 点击项是列表最后一项（显示加载更多）时，不跳转页面
        if (position != activity.listView.getCount() - 1 ||
                activity.listView.getFooterViewsCount() != 1) {
            PostInfo post = (PostInfo) activity.postList.get(position);
            Intent intent = new Intent();
            intent.putExtra("postItem", post);
            intent.setClass(activity, PostDetailActivity.class);
            activity.startActivity(intent);
        }
    }
}
