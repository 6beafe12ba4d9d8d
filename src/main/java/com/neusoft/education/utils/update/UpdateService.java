/*
 * Started service that downloads an update in the background. It reads the "downloadurl" extra and
 * prepares a custom-layout notification whose tap opens the system installer for the app-private
 * mszcity.apk. It then hands the notification, views, file and URL to a DownloadTask that updates
 * them. Binding is not supported.
 */
package com.neusoft.education.utils.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.SystemClock;
import android.widget.RemoteViews;

import com.neusoft.education.R;

import java.io.File;

public class UpdateService extends Service {

    private String downloadUrl;
    private Notification notification;
    private RemoteViews remoteViews;
    private NotificationManager notificationManager;
    private Intent installIntent;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private File apkFile;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        downloadUrl = intent.getStringExtra("downloadurl");
        apkFile = getFileStreamPath("mszcity.apk");
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notification = new Notification(R.drawable.mszcity_icon, getResources().getString(
                R.string.begin_download), SystemClock.uptimeMillis());
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_progressbar);
        this.installIntent = new Intent(Intent.ACTION_VIEW);
        this.installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // The install intent is built before the file is downloaded; it only takes effect when the
        // user taps the notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, this.installIntent, 0);
        notification.contentIntent = pendingIntent;
        notification.contentView = remoteViews;
        // FLAG_AUTO_CANCEL removes the notification once it is tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        new DownloadTask(notificationManager, notification, remoteViews, apkFile, downloadUrl)
                .execute();
        // With START_NOT_STICKY the service is not restarted if its process is killed, so an
        // interrupted download is not resumed.
        return START_NOT_STICKY;
    }

}
