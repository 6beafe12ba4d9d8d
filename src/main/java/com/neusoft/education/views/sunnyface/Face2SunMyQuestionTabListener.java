/*
 * Switches the group's content area to the my-question tab. It sets the three tab images so that
 * only the my-question one shows its circle variant. It then starts MyQuestionActivity under the
 * id "my_question" in the group's LocalActivityManager, adds that window's decor view and closes
 * the gambit popup.
 */
package com.neusoft.education.views.sunnyface;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.R;

final class Face2SunMyQuestionTabListener implements View.OnClickListener {
	
	private Face2SunActivityGroup group;
	
	Face2SunMyQuestionTabListener(Face2SunActivityGroup group)
	{
		this.group = group;
	}

	public final void onClick(View paramView) {
		// The shared static container is emptied first, so only one tab's view is shown at a time.
		Face2SunActivityGroup.contentContainer.removeAllViews();
		this.group.gambitButton.setImageDrawable(this.group.getResources().getDrawable(R.drawable.question_classify));
		this.group.myQuestionButton.setImageDrawable(this.group.getResources().getDrawable(R.drawable.my_question_bg_circle));
		this.group.specialistButton.setImageDrawable(this.group.getResources().getDrawable(R.drawable.education_specialist_bg));
		Face2SunActivityGroup.contentContainer.addView(this.group.getLocalActivityManager().startActivity("my_question", new Intent(this.group, MyQuestionActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView());
		Face2SunActivityGroup.dismissGambitPopup();
	}
}
