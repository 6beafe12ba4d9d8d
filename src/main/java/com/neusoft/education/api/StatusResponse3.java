/*
 * Parses only the retstate block of a JSON reply into retCode and retMsg, and ignores any other
 * keys. A missing retstate, retcode or retmsg throws JSONException.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusResponse3 extends BaseResponse {
    public String retCode;
    public String retMsg;

    @Override
    protected final void parseResponse(final String httpResponse) throws JSONException {
        JSONObject jsonBody = new JSONObject(httpResponse);
        JSONObject jsonRetState = new JSONObject(jsonBody.getString("retstate"));
        retCode = jsonRetState.getString("retcode");
        retMsg = jsonRetState.getString("retmsg");
    }
}
