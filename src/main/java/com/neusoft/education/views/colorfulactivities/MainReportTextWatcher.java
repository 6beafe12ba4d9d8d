/*
 * Updates the report page's word counter from the message field each time its text changes.
 */
package com.neusoft.education.views.colorfulactivities;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 报料详情输入框事件监听器
 */
final class MainReportTextWatcher implements TextWatcher {
	
	private ColorMainReportActivity activity;
	
	MainReportTextWatcher (ColorMainReportActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// Subtraction runs before concatenation, so 250 characters show "750/1000". More than 1000
		// characters gives a negative count.
		activity.wordCountView.setText(1000-activity.messageEdit.getText().toString().length()+"/1000");
	}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
	}

}
