/*
 * Builds a request with the same five parameters as FamilyOASendRequest: teacher id and name,
 * xxCode, a message and a tell list. It goes to the QuerySchoolOAGroupsAction action with method
 * send. The setters fill the fields, and createBody passes them to the inherited buildEntity.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.RequestParam;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class SchoolOAGroupsRequest2 extends BaseRequest {
    private String teacherId;
    private String teacherName;
    private String xxCode;
    private String msg;
    private String tellList;

    private final String actionName = "QuerySchoolOAGroupsAction";
    private final String methodName = "send";

    public final void setTeacherId(final String teacherId) {
        this.teacherId = teacherId;
    }

    public final void setTeacherName(final String teacherName) {
        this.teacherName = teacherName;
    }

    public final void setXxCode(final String xxCode) {
        this.xxCode = xxCode;
    }

    public final void setMsg(final String msg) {
        this.msg = msg;
    }

    public final void setTellList(final String tellList) {
        this.tellList = tellList;
    }

    @Override
    protected final MultipartEntity createBody() throws UnsupportedEncodingException {
        return buildEntity(
                new RequestParam("p_teacherid", teacherId),
                new RequestParam("p_teachername", teacherName),
                new RequestParam("p_xxcode", xxCode),
                new RequestParam("p_msg", msg),
                new RequestParam("p_tellist", tellList));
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
