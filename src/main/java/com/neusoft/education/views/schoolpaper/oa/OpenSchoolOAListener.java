/*
 * Marks the school tab as active by swapping the backgrounds of the two tab buttons. It then
 * passes an Intent for SchoolOAActivity to the host's startSubActivity under the name "SchoolOA",
 * forwarding the "bundle" extra that OAActivity itself received.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.R;

/**
 * 
 *跳转到学校oa界面
 * 
 */
final class OpenSchoolOAListener implements android.view.View.OnClickListener {
	private OAActivity activity;

	OpenSchoolOAListener(OAActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.schoolOAButton
				.setBackgroundResource(R.drawable.schooloa_btn);
		this.activity.relationshipOAButton
				.setBackgroundResource(R.drawable.un_relationshipoa_btn);

		Intent intent = new Intent(this.activity, SchoolOAActivity.class);
		intent.putExtra("bundle",
				this.activity.getIntent().getBundleExtra("bundle"));
		this.activity.startSubActivity("SchoolOA", intent);
	}
}
