/*
 * Item click handler that shows the clicked entry of keZuoSpecialists in the activity's detail
 * area. It records selectedIndex, points bigPhotoView at the entry's picture URL and loads it,
 * then fills the details, name and title text views from the same entry.
 */
package com.neusoft.education.views.sunnyface;

import android.view.View;
import android.widget.AdapterView;

import com.neusoft.education.R;
import com.neusoft.education.vo.forum.EducationItem;

final class EducationSpecialistItemClickListener implements
		AdapterView.OnItemClickListener {

	private EducationSpecialistActivity activity;

	EducationSpecialistItemClickListener(EducationSpecialistActivity activity) {
		this.activity = activity;
	}

	/**
	 * position must be a valid index into keZuoSpecialists, which supplies the clicked item.
	 */
	public final void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		activity.selectedIndex = position;
		activity.bigPhotoView
				.setImageUrl(((EducationItem) activity.keZuoSpecialists.get(position)).getPictureUrl());
		activity.bigPhotoView.loadImage();

		activity.detailsText.setText(((EducationItem) activity.keZuoSpecialists.get(position))
				.getDetails());
		// nameText is the zhuanjiajieshao string resource followed directly by the name, with no
		// separator added.
		activity.nameText.setText(activity.getResources().getString(
				R.string.zhuanjiajieshao)
				+ ((EducationItem) activity.keZuoSpecialists.get(position)).getName());

		// Position and name are joined with " : ", so position P and name N give "P : N".
		activity.nameAndTitleText
				.setText(((EducationItem) activity.keZuoSpecialists.get(position))
						.getPosition()
						+ " : "
						+ ((EducationItem) activity.keZuoSpecialists.get(position)).getName());

	}

}
