/*
 * Runs an update download on a new thread and reports through a handler built from this task: what
 * 2 once the length is known, 1 after every chunk, 3 after the file is written and 4 on any
 * exception. totalSize and downloaded are the state this task shares with that handler. After
 * message 3 the notification's contentIntent is sent.
 */
package com.neusoft.education.utils.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Handler;
import android.widget.RemoteViews;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 后台下载更新文件, 进度显示在通知栏; 下载完成后打开安装界面, 下载失败时通知栏显示失败.
 */
final class DownloadTask {
    NotificationManager notificationManager;
    Notification notification;
    RemoteViews remoteViews;
    /**
     * Expected and written byte counts; only the download thread writes them.
     */
    int totalSize = 0;
    int downloaded = 0;

    private final File apkFile;
    private final String downloadUrl;
    private final Handler handler = new NotificationHandler(this);

    DownloadTask(NotificationManager notificationManager, Notification notification,
            RemoteViews remoteViews, File apkFile, String downloadUrl) {
        this.notificationManager = notificationManager;
        this.notification = notification;
        this.remoteViews = remoteViews;
        this.apkFile = apkFile;
        this.downloadUrl = downloadUrl;
    }

    /**
     * Each call starts a new thread; the counters keep whatever earlier calls left in them.
     */
    final void execute() {
        new Thread() {
            @Override
            public void run() {
                try {
                    URLConnection connection = new URL(downloadUrl).openConnection();
                    totalSize = connection.getContentLength();
                    // Sent before the body is read, so totalSize is already set, or is -1 for an
                    // unknown length, before any progress message.
                    handler.sendEmptyMessage(2);
                    try (InputStream in = connection.getInputStream();
                            OutputStream out = new FileOutputStream(apkFile)) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) > 0;) {
                            out.write(buffer, 0, n);
                            downloaded += n;
                            handler.sendEmptyMessage(1);
                        }
                    }
                    apkFile.setReadable(true, false);
                    handler.sendEmptyMessage(3);
                    // Fires the notification's PendingIntent. If it throws, the catch also sends
                    // message 4, after message 3 has already gone out.
                    notification.contentIntent.send();
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(4);
                }
            }
        }.start();
    }
}
