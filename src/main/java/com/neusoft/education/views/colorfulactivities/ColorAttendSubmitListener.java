/*
 * Checks the attend form on tap and, if it passes, asks for confirmation before sending. The
 * submit image is disabled at the start. Each failed check turns it back on, and in the dialog
 * path the cancel and dismiss listeners turn it back on.
 */
package com.neusoft.education.views.colorfulactivities;

import android.app.AlertDialog;
import android.view.View;

import com.neusoft.education.R;

final class ColorAttendSubmitListener implements View.OnClickListener{

    private ColorAttendActivity activity;

    ColorAttendSubmitListener(ColorAttendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Disabled first, so further taps are ignored while the checks run or the dialog is open.
        activity.submitImage.setEnabled(false);

        // Each field is trimmed, so input made only of spaces counts as empty.
        activity.userName = activity.nameEdit.getText().toString().trim();
        activity.sex = activity.sexEdit.getText().toString().trim();
        activity.age = activity.ageEdit.getText().toString().trim();
        activity.school = activity.schoolEdit.getText().toString().trim();
        activity.remark = activity.newsEdit.getText().toString().trim();

        // Checks run in this order and stop at the first empty value, showing that value's toast:
        // name, age, school, news text, then photo path. The sex field is read but not checked.
        if ("".equals(activity.userName)){
            activity.showToast(activity.getString(R.string.nameNull));
            activity.submitImage.setEnabled(true);
        } else if ("".equals(activity.age)){
            activity.showToast(activity.getString(R.string.ageNull));
            activity.submitImage.setEnabled(true);
        } else if ("".equals(activity.school)){
            activity.showToast(activity.getString(R.string.schoolNull));
            activity.submitImage.setEnabled(true);
        } else if ("".equals(activity.remark)){
            activity.showToast(activity.getString(R.string.newsContentNull));
            activity.submitImage.setEnabled(true);
        } else if ("" == activity.imagePath){
            activity.showToast(activity.getString(R.string.pleaseChose));
            activity.submitImage.setEnabled(true);
        } else {
            // The negative button turns the submit image back on, and the positive button calls
            // submitAttend. Either button also closes the dialog, which fires the dismiss listener
            // set below.
            AlertDialog confirmDlg = new AlertDialog.Builder(activity)
                    .setMessage(
                            activity.getResources()
                                    .getString(R.string.sendConfirmation))
                    .setNegativeButton(
                            activity.getResources().getString(
                                    R.string.send_canle),
                            new ColorAttendCancelListener(activity))
                    .setPositiveButton(
                            activity.getResources().getString(
                                    R.string.send_sure),
                            new ColorAttendConfirmListener(activity)).create();
            confirmDlg.setOnDismissListener(new ColorAttendDismissListener(activity));
            confirmDlg.show();
        }
    }
}
