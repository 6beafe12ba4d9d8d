/*
 * Keeps the join form's remaining-character counter current as the content field changes.
 */
package com.neusoft.education.views.colorfulactivities;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框输入事件
 */
final class JoinTextWatcher implements TextWatcher {
	
	private ColorThreeLoveJoinActivity activity;
	
	JoinTextWatcher (ColorThreeLoveJoinActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
		
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// Subtraction runs before concatenation, so 120 typed characters show "880/1000". Past
		// 1000 characters the count goes negative, as in "-5/1000".
		activity.textNumView.setText(1000-activity.contentEdit.getText().toString().length()+"/1000");
	}

}
