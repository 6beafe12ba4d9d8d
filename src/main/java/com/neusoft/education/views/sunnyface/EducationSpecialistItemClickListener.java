package com.neusoft.education.views.sunnyface;

import android.view.View;
import android.widget.AdapterView;

import com.neusoft.education.R;
import com.neusoft.education.vo.master.MasterInfo;

final class EducationSpecialistItemClickListener implements
		AdapterView.OnItemClickListener {

	private EducationSpecialistActivity activity;

	EducationSpecialistItemClickListener(EducationSpecialistActivity activity) {
		this.activity = activity;
	}

	/**
	 * position must be a valid index into typeSpecialists, which supplies the clicked item.
	 */
	public final void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		activity.selectedIndex = position;
		activity.bigPhotoView
				.setImageUrl(((MasterInfo) activity.typeSpecialists.get(position)).getPhotoUrl());
		activity.bigPhotoView.loadImage();

		activity.detailsText.setText(((MasterInfo) activity.typeSpecialists.get(position))
				.getIntroduction());
		activity.nameText.setText(activity.getResources().getString(
				R.string.zhuanjiajieshao)
				+ ((MasterInfo) activity.typeSpecialists.get(position)).getName());

		// Shown as the title, then " : ", then the name.
		activity.nameAndTitleText
				.setText(((MasterInfo) activity.typeSpecialists.get(position))
						.getTitle()
						+ " : "
						+ ((MasterInfo) activity.typeSpecialists.get(position)).getName());

	}

}
