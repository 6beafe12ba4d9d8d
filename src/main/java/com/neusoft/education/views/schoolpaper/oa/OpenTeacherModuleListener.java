/*
 * Leaves the OA screen for TeacherChooseModuleActivity; finish runs right after the start, so
 * OAActivity closes and Back from the module screen does not return here.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.views.schoolpaper.TeacherChooseModuleActivity;

final class OpenTeacherModuleListener implements View.OnClickListener {
  private OAActivity activity;

  OpenTeacherModuleListener(OAActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent();
    intent.setClass(this.activity, TeacherChooseModuleActivity.class);
    this.activity.startActivity(intent);
    this.activity.finish();
  }
}
