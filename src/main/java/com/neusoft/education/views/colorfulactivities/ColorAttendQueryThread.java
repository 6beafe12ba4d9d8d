/*
 * Sends the attend form request off the UI thread and reports the outcome to the activity's
 * handler as message codes. It closes the progress dialog at the end on every path.
 */
package com.neusoft.education.views.colorfulactivities;

import android.os.Message;

import com.neusoft.education.activity.StatusResult;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;

final class ColorAttendQueryThread extends Thread {

    private ColorAttendActivity activity;

    ColorAttendQueryThread(ColorAttendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        Message msg = null;
        // execute2 blocks until it has a result. A null result sends what 0, and a TimeoutResponse
        // sends what 1.
        BaseResponse response = ApiClient.execute2(
                activity.colorRequest);
        if (null == response)
        {
            activity.handler.sendEmptyMessage(0);
        }
        else if (response instanceof TimeoutResponse)
        {
            activity.handler.sendEmptyMessage(1);
        }
        else
        {
            // Any other response is treated as a StatusResult. The result and its code are kept on
            // the activity.
            activity.submitResult = (StatusResult) response;
            activity.retCode = activity.submitResult.getRetCode();
            // "00" sends what 3 and "01" sends what 4, each with the server message in obj. Any
            // other code sends no message at all.
            if ("00".equals(activity.retCode))
            {
                msg = new Message();
                msg.what = 3;
                msg.obj = activity.submitResult.getRetMsg();
                activity.handler.sendMessage(msg);
            }
            if ("01".equals(activity.retCode))
            {
                msg = new Message();
                msg.what = 4;
                msg.obj = activity.submitResult.getRetMsg();
                activity.handler.sendMessage(msg);
            }
        }
        activity.progressDialog.dismiss();
    }
}
