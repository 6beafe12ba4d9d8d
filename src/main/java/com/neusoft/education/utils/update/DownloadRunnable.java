/*
 * Downloads the forced-update file on a worker thread into the dialog's apkFile and reports
 * through the dialog's handler: what 1 after every chunk, 2 when done, 3 on any exception. The
 * dialog's downloaded and progress fields are updated before each message 1.
 */
package com.neusoft.education.utils.update;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URL;

/**
 * 强制更新的下载线程: 下载进度通过消息1通知, 下载完成后发送消息2, 下载失败时发送消息3.
 */
final class DownloadRunnable implements Runnable {
    private ForceUpdateDialog target;

    DownloadRunnable(ForceUpdateDialog target) {
        super();
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            URLConnection connection = new URL(target.downloadUrl).openConnection();
            // getContentLength gives -1 when the length is unknown; the progress guard below then
            // reports 0.
            target.totalSize = connection.getContentLength();
            try (InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(target.apkFile)) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0;) {
                    out.write(buffer, 0, n);
                    target.downloaded += n;
                    // Example: 2048 of 8192 bytes gives 2048 * 100 / 8192 = 25.
                    target.progress = target.totalSize > 0 ? target.downloaded * 100 / target.totalSize : 0;
                    target.handler.sendEmptyMessage(1);
                }
            }
            // Makes the file readable by all users, not only its owner.
            target.apkFile.setReadable(true, false);
            target.handler.sendEmptyMessage(2);
        } catch (Exception e) {
            e.printStackTrace();
            target.handler.sendEmptyMessage(3);
        }
    }
}
