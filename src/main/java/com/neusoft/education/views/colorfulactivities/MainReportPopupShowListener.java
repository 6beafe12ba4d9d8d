/*
 * When an image is already chosen and the user picks the add-image option, reopens the camera
 * popup beside the photo area.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.DialogInterface;
import android.view.Gravity;

/**
 * 已经选择图片后，点击"添加图片"后弹出监听器
 */
final class MainReportPopupShowListener implements
		DialogInterface.OnClickListener {

    private ColorMainReportActivity activity;
    
    MainReportPopupShowListener (ColorMainReportActivity activity) {
    	this.activity = activity;
    }
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 在图片区域附近弹出popupwindow
		int [] location = new int[2];
    	activity.photoLayout.getLocationInWindow(location);
    	// With NO_GRAVITY, x and y count from the window's top-left, so a photo area at (40, 300)
    	// puts the popup at (50, 320).
    	activity.cameraPopup.showAtLocation(activity.photoLayout, Gravity.NO_GRAVITY, location[0]+10, location[1]+20);
	}

}
