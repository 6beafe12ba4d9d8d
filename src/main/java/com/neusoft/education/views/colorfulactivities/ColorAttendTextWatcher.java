/*
 * Keeps the remaining-characters counter for the news text current as the user types.
 */
package com.neusoft.education.views.colorfulactivities;

import android.text.Editable;
import android.text.TextWatcher;

final class ColorAttendTextWatcher implements TextWatcher {

    private ColorAttendActivity activity;

    ColorAttendTextWatcher(ColorAttendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable arg0)
    {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // 获取可以输入的字数
        int scount = 1000 - (activity.newsEdit.getText().toString().length());
        // Counts the whole field rather than s, so 12 characters show "988/1000". Text longer than
        // 1000 characters gives a negative count.
        activity.wordCountText.setText(scount + "/1000");

    }
}
