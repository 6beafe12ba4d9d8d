/*
 * Starts a search from ColorGroupOneActivity. When the search box has text, the label in
 * chooseText is mapped to a numeric filter type, and both values go to ColorSearchActivity as the
 * selectType and inputContent extras; an empty box shows a prompt toast instead.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.neusoft.education.R;

/******************************************************************************
 * 
 * 色彩校园搜索框搜索提交事件监听类
 * 
 ******************************************************************************/

final class SearchClickListener implements View.OnClickListener
{

    private ColorGroupOneActivity activity;

    SearchClickListener(final ColorGroupOneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // 判断非空
        if (!"".equals(activity.searchEdit.getText().toString()) && activity.searchEdit.getText().toString() != null)
        {
            // 准备传递给查询结果画面
            Bundle bundle = new Bundle();
            String text = activity.chooseText.getText().toString();
            // Labels map to filter types: reporter name gives 1, report title 0, and report
            // content 2; any other label keeps the default 0, the same as a title search.
            int index = 0;
            // 第一条：代表按"记者姓名"查询
            if ("记者姓名".equals(text))
            {
                index = 1;
            }
            // 第二条：代表按"报道标题"查询
            else if ("报道标题".equals(text))
            {
                index = 0;
            }
            // 第三条：代表按"报道内容"查询
            else if ("报道内容".equals(text))
            {
                index = 2;
            }
            // The index travels as a string, for example "1". The search text is passed untrimmed,
            // so a box holding only spaces still starts a search.
            bundle.putString("selectType", String.valueOf(index));
            bundle.putString("inputContent", activity.searchEdit.getText().toString());
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(activity, ColorSearchActivity.class);
            activity.startActivity(intent);
        }
        // 如果搜索框内容为空，弹出提示
        else
        {
            ColorGroupOneActivity.showToast(activity, activity.getResources().getString(R.string.color_please_input));
        }
    }

}
