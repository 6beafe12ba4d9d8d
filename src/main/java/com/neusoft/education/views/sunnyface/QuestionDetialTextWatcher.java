/*
 * Watches the reply input and shows sendButton only while the input holds text; the before and
 * after callbacks are left empty.
 */
package com.neusoft.education.views.sunnyface;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Title:QuestionDetialTextWatcher.java Description:文本输入框监听器
 */

final class QuestionDetialTextWatcher implements TextWatcher {

	private QuestionDetialActivity activity;

	QuestionDetialTextWatcher(QuestionDetialActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable arg0) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// TextUtils.isEmpty is true only for null or zero length, so text made only of spaces
		// still shows the button.
		if (TextUtils.isEmpty(s)) {
			activity.sendButton.setVisibility(View.GONE);
		} else {
			activity.sendButton.setVisibility(View.VISIBLE);
		}
	}

}
