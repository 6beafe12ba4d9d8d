/*
 * Toggles a TextView between a two-line preview ending in an ellipsis and its full text, swapping
 * the clicked view's right-hand arrow drawable to match. The expanded flag is held per listener
 * and starts false, so the first click expands.
 */
package com.neusoft.education.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.neusoft.education.R;

/**
 * 展开收缩监听 
 */
final class ExpandToggleListener implements View.OnClickListener {
	
	
	private PostDetailAdapter adapter;
	private final TextView textView;
	private boolean expanded;

	ExpandToggleListener(PostDetailAdapter adapter, TextView textView) {
		this.adapter = adapter;
		this.textView = textView;
	}

	@Override
	public final void onClick(View v) {
		if (expanded) {
			expanded = false;
			textView.setEllipsize(TextUtils.TruncateAt.END);
			textView.setMaxLines(2);
			((TextView) v).setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.ani_two_detail_down, 0);
		} else {
			expanded = true;
			textView.setEllipsize(null);
			// Clearing the ellipsis and allowing 100 lines shows the full text, up to that line
			// cap.
			textView.setMaxLines(100);
			((TextView) v).setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.ani_two_detail_up, 0);
		}
	}
}
