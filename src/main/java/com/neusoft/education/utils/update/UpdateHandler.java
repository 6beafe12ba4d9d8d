package com.neusoft.education.utils.update;

import android.os.Handler;
import android.os.Message;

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
                ForceUpdateDialog.installApk(target);
                AppManager.getInstance();
                AppManager.finishAll();
                break;
            default :
                break;
        }
    }
}
