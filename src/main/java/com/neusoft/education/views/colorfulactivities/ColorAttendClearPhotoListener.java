/*
 * Resets the chosen photo from a dialog button. The camera placeholder image is shown again and
 * the stored image path is emptied, which the submit check then treats as no photo.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.DialogInterface;

import com.neusoft.education.R;

final class ColorAttendClearPhotoListener implements DialogInterface.OnClickListener{

    private ColorAttendActivity activity;

    ColorAttendClearPhotoListener(ColorAttendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.cameraImage.setImageResource(R.drawable.colorful_camera);
        activity.imagePath = "";
    }
}
