/*
 * Builds the request that deletes a topic for a teacher. The three setters store teacher id,
 * xxCode and topic id, and createBody hands them to the inherited buildEntity as p_-prefixed
 * parameters.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.RequestParam;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class DeleteTopicRequest extends BaseRequest {
    private String teacherId;
    private String xxCode;
    private String topicId;

    /**
     * The action and method names are fixed for this class and reach the base class only through
     * getActionName and getMethodName.
     */
    private final String actionName = "BbsListAction";
    private final String methodName = "delNote_teacher";

    public final void setTeacherId(final String teacherId) {
        this.teacherId = teacherId;
    }

    public final void setXxCode(final String xxCode) {
        this.xxCode = xxCode;
    }

    public final void setTopicId(final String topicId) {
        this.topicId = topicId;
    }

    @Override
    protected final MultipartEntity createBody() throws UnsupportedEncodingException {
        return buildEntity(
                new RequestParam("p_teacherid", teacherId),
                new RequestParam("p_xxcode", xxCode),
                new RequestParam("p_topicid", topicId));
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
