/*
 * Applies download results to a ForceUpdateDialog on this handler's thread. Code 1 copies progress
 * into the bar, 2 opens the installer and then finishes all activities through AppManager, and 3
 * shows a failure toast.
 */
package com.neusoft.education.utils.update;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.neusoft.education.utils.AppManager;

final class UpdateHandler extends Handler {
    private ForceUpdateDialog target;

    UpdateHandler(ForceUpdateDialog target) {
        super();
        this.target = target;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1 :
                target.progressBar.setProgress(target.progress);
                break;
            case 2 :
                // The installer is launched before finishAll, so the install intent is sent while
                // the app's activities still exist.
                ForceUpdateDialog.installApk(target);
                AppManager.getInstance();
                AppManager.finishAll();
                break;
            case 3 :
                Toast.makeText(target.context, "新版本下载失败", Toast.LENGTH_LONG).show();
                break;
            default :
                break;
        }
    }
}
