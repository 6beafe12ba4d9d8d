/*
 * Builds a login request from a user id, a password and an identify value set through the setters.
 * createBody sends the three values through the inherited buildEntity. The base class reads the
 * fixed action and method names through the getter overrides.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.RequestParam;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class XxtLoginRequest extends BaseRequest {

    private String userId;

    private String password;

    private String identify;

    private final String actionName = "XXTLoginAction";

    private final String methodName = "xxtLogin";

    public final void setUserId(final String userId) {
        this.userId = userId;
    }

    public final void setPassword(final String password) {
        this.password = password;
    }

    public final void setIdentify(final String identify) {
        this.identify = identify;
    }

    @Override
    protected final MultipartEntity createBody() throws UnsupportedEncodingException {
        // The values are passed exactly as set under p_userid, p_password and p_identify. The
        // allowed values for identify are not checked here.
        return buildEntity(
                new RequestParam("p_userid", userId),
                new RequestParam("p_password", password),
                new RequestParam("p_identify", identify)
        );
    }

    @Override
    protected final String getActionName() {
        return actionName;
    }

    @Override
    protected final String getMethodName() {
        return methodName;
    }
}
