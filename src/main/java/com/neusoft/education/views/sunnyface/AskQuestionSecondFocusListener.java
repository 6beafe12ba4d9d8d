/*
 * Calls the ask activity's dismiss each time this second watched view gains focus. Losing focus
 * does nothing.
 */
package com.neusoft.education.views.sunnyface;

import android.view.View;

final class AskQuestionSecondFocusListener implements View.OnFocusChangeListener {
	
	private AskQuestionActivity activity;
	
	AskQuestionSecondFocusListener(AskQuestionActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if(hasFocus)
		{
			this.activity.dismiss();
		}
	}

}
