/*
 * Builds a paged query for a parent's messages, seen from a teacher. The setters store teacher id,
 * parent mobile, student id, xxCode, a date range and a page number. createBody passes these six
 * to the inherited buildEntity as p_-prefixed parameters. Unlike ParentHistoryRequest, it sends no
 * page size. The action and method names are fixed.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.RequestParam;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class ParentWordRequest extends BaseRequest {
    private String teacherId;
    private String parentMobile;
    private String studentId;
    private String xxCode;
    /**
     * The date range is passed as plain text, and nothing here validates its format.
     */
    private String dateRange;
    private String curPage;

    private final String actionName = "MoreParentWordAction";
    private final String methodName = "getParentMyWord";

    public final void setTeacherId(final String teacherId) {
        this.teacherId = teacherId;
    }

    public final void setParentMobile(final String parentMobile) {
        this.parentMobile = parentMobile;
    }

    public final void setStudentId(final String studentId) {
        this.studentId = studentId;
    }

    public final void setXxCode(final String xxCode) {
        this.xxCode = xxCode;
    }

    public final void setDateRange(final String dateRange) {
        this.dateRange = dateRange;
    }

    public final void setCurPage(final String curPage) {
        this.curPage = curPage;
    }

    @Override
    protected final MultipartEntity createBody() throws UnsupportedEncodingException {
        return buildEntity(
                new RequestParam("p_teacherid", teacherId),
                new RequestParam("p_parentmobile", parentMobile),
                new RequestParam("p_studentid", studentId),
                new RequestParam("p_xxcode", xxCode),
                new RequestParam("p_daterange", dateRange),
                new RequestParam("p_curpage", curPage));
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
