/*
 * Shows the reply button only while the reply box holds text, and hides it with GONE, so it takes
 * no space, once the text is empty.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * 输入框文本变化监听事件
 */
final class ClearButtonTextWatcher implements TextWatcher {

    private LeaveMsgActivity activity;

    ClearButtonTextWatcher(final LeaveMsgActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onTextChanged acts; TextWatcher requires this and beforeTextChanged, and both do
     * nothing.
     */
    @Override
    public final void afterTextChanged(Editable editable) {

    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence cs, int start, int before, int count) {
        // TextUtils.isEmpty is true for null or zero length, so text made only of spaces still
        // shows the button.
        if (TextUtils.isEmpty(cs)) {
            activity.replyButton.setVisibility(View.GONE);
        } else {
            activity.replyButton.setVisibility(View.VISIBLE);
        }
    }
}
