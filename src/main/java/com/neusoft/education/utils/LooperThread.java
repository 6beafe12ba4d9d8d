/*
 * A thread whose run prepares a Looper for itself and then processes that looper's message queue
 * until it is quit.
 */
package com.neusoft.education.utils;

import android.os.Looper;

final class LooperThread extends Thread {
    private CrashHandler target;

    LooperThread(CrashHandler crashHandler) {
        super();
        this.target = crashHandler;
    }

    @Override
    public final void run() {
        Looper.prepare();
        Looper.loop();
    }
}
