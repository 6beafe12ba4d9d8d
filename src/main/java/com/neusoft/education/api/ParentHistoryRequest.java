/*
 * Builds a paged history query for one parent and student. The setters store parent mobile,
 * student id, xxCode, a date range, page number and page size. createBody then passes all six to
 * the inherited buildEntity as p_-prefixed parameters. The fixed action and method names reach the
 * base class only through the getter overrides.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.RequestParam;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class ParentHistoryRequest extends BaseRequest {
    private String parentMobile;
    private String studentId;
    private String xxCode;
    /**
     * dateRange is plain text; its format is not checked or parsed here.
     */
    private String dateRange;
    private String curPage;
    private String pageCount;

    private final String actionName = "HistoryAction";
    private final String methodName = "getParentHistoryListRo";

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

    public final void setPageCount(final String pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    protected final MultipartEntity createBody() throws UnsupportedEncodingException {
        return buildEntity(
                new RequestParam("p_parentmobile", parentMobile),
                new RequestParam("p_studentid", studentId),
                new RequestParam("p_xxcode", xxCode),
                new RequestParam("p_daterange", dateRange),
                new RequestParam("p_curpage", curPage),
                new RequestParam("p_pagecount", pageCount));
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
