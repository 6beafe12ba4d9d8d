/*
 * Switches the group's content area to the education specialist tab. It sets the three tab images
 * so that only the specialist one shows its circle variant. It then starts
 * EducationSpecialistActivity under the id "education_specialist" in the group's
 * LocalActivityManager, adds that window's decor view and closes the gambit popup.
 */
package com.neusoft.education.views.sunnyface;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.R;

final class Face2SunEducationSpecialistTabListener implements View.OnClickListener {
	
	private Face2SunActivityGroup group;
	
	Face2SunEducationSpecialistTabListener(Face2SunActivityGroup group)
	{
		this.group = group;
	}
	
	public final void onClick(View paramView) {
		// The shared static container is emptied first, so only one tab's view is shown at a time.
		Face2SunActivityGroup.contentContainer.removeAllViews();
		this.group.gambitButton.setImageDrawable(this.group.getResources().getDrawable(R.drawable.question_classify));
		this.group.myQuestionButton.setImageDrawable(this.group.getResources().getDrawable(R.drawable.my_question_bg));
		this.group.specialistButton.setImageDrawable(this.group.getResources().getDrawable(R.drawable.education_specialist_bg_circle));
		Face2SunActivityGroup.contentContainer.addView(this.group.getLocalActivityManager().startActivity("education_specialist", new Intent(this.group, EducationSpecialistActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView());
		Face2SunActivityGroup.dismissGambitPopup();
	}
}
