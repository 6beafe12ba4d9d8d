/*
 * AutoCompleteTextView that offers suggestions regardless of how much text has been typed.
 */
package com.neusoft.education.commons.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * 自定义AutoCompleteView
 *
 */
public class AutoCompleteView extends AutoCompleteTextView{

	/**
	 * Constructor
	 */
	public AutoCompleteView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Constructor
	 */
	public AutoCompleteView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean enoughToFilter() {
		// Returning true lets filtering run for any input length, including empty text, instead of
		// waiting for the threshold count of characters.
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect){
		// Only delegates, so focus handling is the same as in AutoCompleteTextView.
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
	}
}
