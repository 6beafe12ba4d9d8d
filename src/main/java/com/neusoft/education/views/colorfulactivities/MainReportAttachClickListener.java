package com.neusoft.education.views.colorfulactivities;

import android.view.Gravity;
import android.view.View;

/**
 *  附件图片点击事件监听器
 */
final class MainReportAttachClickListener implements View.OnClickListener {
	private ColorMainReportActivity activity;
	
	MainReportAttachClickListener (ColorMainReportActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * With an image set, the click asks to delete or choose it again. Otherwise it toggles the popup.
	 */
	@Override
	public final void onClick(View v) {
		// 如果imageView上没有设置图片，则弹出popuwindow进行拍照和选择
		if ("" != activity.imagePath) {
			activity.showChoiceDialog();
		} else {
			// 判断popuwindow是否已经弹出，如果已经弹出就取消
			if(activity.cameraPopup.isShowing()){
				activity.cameraPopup.dismiss();
			} else {
				int[] location = new int[2];
        		activity.photoLayout.getLocationInWindow(location);
        		// Offsets are pixels from photoLayout's window position. NO_GRAVITY measures from
        		// the window's top-left corner.
        		activity.cameraPopup.showAtLocation(activity.photoLayout, Gravity.NO_GRAVITY, location[0]+10, location[1]+20);
			}
		}
	}
}
