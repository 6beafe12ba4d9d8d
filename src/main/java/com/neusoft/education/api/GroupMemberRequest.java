/*
 * Builds a paged query for the members of one group on behalf of a teacher. The setters store
 * teacher id, group id, page number and page size, and createBody sends them as p_-prefixed
 * parameters through the inherited buildEntity. The action and method names are fixed.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.RequestParam;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public final class GroupMemberRequest extends BaseRequest {
    private String teacherId;
    private String groupId;
    /**
     * curPage and pageCount are stored as strings and sent unchanged, so this class does no
     * numeric conversion or range check.
     */
    private String curPage;
    private String pageCount;

    private final String actionName = "XXTFamilyOAAction";
    private final String methodName = "getgroupmember";

    public final void setTeacherId(final String teacherId) {
        this.teacherId = teacherId;
    }

    public final void setGroupId(final String groupId) {
        this.groupId = groupId;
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
                new RequestParam("p_teacherid", teacherId),
                new RequestParam("p_groupid", groupId),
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
