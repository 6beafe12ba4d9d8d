/*
 * Builds a paged request for the home-school topics a teacher sees. createBody packs the teacher,
 * school, class, post type and paging values set through the setters into p_ multipart parameters.
 * The overrides return the fixed BbsListAction action and getTopicList_teacher method.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * 家校沟通话题列表
 *
 */
public final class TopicListRequest extends BaseRequest {

    //Action名称
    private final String actionName = "BbsListAction";
    // 方法名称
    private final String methodName = "getTopicList_teacher";
    //老师编号
    private String teacherId;
    //学校编号
    private String xxCode;
    //班级编号
    private String classNo;
    //当前页
    private String curPage;
    //页签数
    private String pageCount;
    //话题类型
    private String postType;

    public TopicListRequest() {

    }

    @Override
    protected MultipartEntity createBody()
            throws UnsupportedEncodingException {

        // All six values are read at the moment the body is built, so every setter must be called
        // first. An unset field goes out as null.
        return this.buildEntity(new NameValuePair(
                        "p_teacherid", this.teacherId),
                new NameValuePair("p_xxcode", this.xxCode),
                new NameValuePair("p_classno", this.classNo),
                new NameValuePair("p_posttype", this.postType),
                new NameValuePair("p_curpage", this.curPage),
                new NameValuePair("p_pagecount", this.pageCount));

    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    /**
     * Paging values are strings passed through unchanged, with no numeric check here.
     */
    public void setCurPage(String curPage) {
        this.curPage = curPage;
    }

    @Override
    protected  String getActionName() {

        return actionName;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    protected  String getMethodName() {

        return methodName;
    }

    public void setXxCode(String xxCode) {
        this.xxCode = xxCode;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }


    /**
     * The post type is sent unchanged as p_posttype; this class gives its value no meaning.
     */
    public void setPostType(String postType) {
        this.postType = postType;
    }

}
