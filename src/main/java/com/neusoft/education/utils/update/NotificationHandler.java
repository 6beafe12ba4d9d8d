/*
 * Updates the download notification from DownloadTask messages. Code 1 shows downloaded out of
 * totalSize, 2 sets the start ticker and text with an empty bar, 3 fills the bar, and 4 shows the
 * failure text. Other codes are ignored.
 */
package com.neusoft.education.utils.update;

import android.os.Handler;
import android.os.Message;

import com.neusoft.education.R;

final class NotificationHandler extends Handler {
    private DownloadTask target;

    NotificationHandler(DownloadTask target) {
        super();
        this.target = target;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1 :
                // The bar is determinate (last argument false) and shows downloaded out of
                // totalSize, both read from the task when the message is handled.
                target.remoteViews.setProgressBar(R.id.task_progress, target.totalSize,
                        target.downloaded, false);
                // Every case notifies with id 5348, so each update replaces the same notification
                // instead of adding a new one.
                target.notificationManager.notify(5348, target.notification);
                break;
            case 3 :
                target.remoteViews
                        .setProgressBar(R.id.task_progress, target.totalSize, target.totalSize,
                                false);
                target.notificationManager.notify(5348, target.notification);
                break;
            case 2 :
                target.notification.tickerText = "开始下载新版本";
                target.remoteViews.setProgressBar(R.id.task_progress, target.totalSize, 0, false);
                target.remoteViews.setTextViewText(R.id.notification_text, "正在下载新版本");
                target.notificationManager.notify(5348, target.notification);
                break;
            case 4 :
                target.remoteViews.setTextViewText(R.id.notification_text, "新版本下载失败");
                target.notificationManager.notify(5348, target.notification);
                break;
            default :
                break;
        }
    }
}
