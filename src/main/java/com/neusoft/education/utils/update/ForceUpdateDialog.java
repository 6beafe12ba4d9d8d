/*
 * Shows a non-cancelable progress dialog for a mandatory update and starts DownloadRunnable on a
 * new thread to fetch downloadUrl into the app-private file mszcity.apk. The download side and
 * UpdateHandler share this object's fields: progress feeds progressBar, and a finished download
 * leads to installApk. The only way out of the dialog is its exit button.
 */
package com.neusoft.education.utils.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.neusoft.education.R;

import java.io.File;

public final class ForceUpdateDialog {
    Context context;
    String downloadUrl;

    File apkFile;
    ProgressBar progressBar;
    int progress;

    public int totalSize = 0;
    public int downloaded = 0;

    private Thread updateThread;
    private Dialog dialog;

    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
     * creates this object; that thread must have a looper.
     */
    Handler handler = new UpdateHandler(this);
    private Runnable downloadTask = new DownloadRunnable(this);

    public ForceUpdateDialog(Context context, String downloadUrl) {
        this.context = context;
        this.downloadUrl = downloadUrl;
        this.apkFile = context.getFileStreamPath("mszcity.apk");
    }

    // Opens the system installer for the downloaded package
    static void installApk(ForceUpdateDialog updateDialog) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(updateDialog.apkFile),
                "application/vnd.android.package-archive");
        updateDialog.context.startActivity(intent);
    }

    public final void showUpdateDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("正在进行更新");
        builder.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.forceupdate_progress, null);
        progressBar = (ProgressBar) view.findViewById(R.id.forceProgress);
        builder.setView(view);

        builder.setNegativeButton("退出应用", new ExitClickListener(this));

        dialog = builder.create();
        dialog.show();

        // progressBar is assigned before the thread starts, so progress messages handled
        // afterwards find it set.
        updateThread = new Thread(downloadTask);
        updateThread.start();
    }

}
