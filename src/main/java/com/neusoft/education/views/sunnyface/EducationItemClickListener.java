/*
 * Opens EducationDetialsActivity for a tapped specialist. It passes the picture URL and details of
 * the item at the same index in suoYouSpecialists as the extras "educationPictrue" and
 * "educationDetials". The position is used directly as the list index, so the list view must have
 * no header rows.
 */
package com.neusoft.education.views.sunnyface;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.education.vo.forum.EducationItem;

final class EducationItemClickListener implements AdapterView.OnItemClickListener {
	
	private EducationSpecialistHandler educationView;
	
	EducationItemClickListener(EducationSpecialistHandler educationView)
	{
		this.educationView = educationView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this.educationView.activity, EducationDetialsActivity.class);
		intent.putExtra("educationPictrue",((EducationItem)this.educationView.activity.suoYouSpecialists.get(position)).getPictureUrl());
		intent.putExtra("educationDetials",((EducationItem)this.educationView.activity.suoYouSpecialists.get(position)).getDetails());
		this.educationView.activity.startActivity(intent);
	}

}
