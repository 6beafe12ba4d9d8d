/*
 * Builds the request that saves the reply of a teacher to a home-school topic. The caller fills
 * the teacher, school, topic, title, content, post type and paging values through the setters.
 * createBody packs them into a multipart body of p_ parameters. The overrides return the fixed
 * BbsListAction action and the replynotesave_teacher method.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseRequest;
import com.neusoft.education.vo.param.NameValuePair;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * 家校沟通，老师回复
 *
 */
public final class ReplyNoteSaveRequest extends BaseRequest {

    //Action名称
    private final String actionName = "BbsListAction";
    // 方法名称
    private final String methodName = "replynotesave_teacher";

    private String teacherId; // 老师Id
    private String topicId; //话题Id
    private String title; // 标题
    private String content; //回复内容

    /**
     * School code, sent as p_xxcode.
     */
    private String xxCode;

    /**
     * Topic type, passed through unchanged as p_posttype; this class gives its value no meaning.
     */
    private String postType;//话题类型
    /**
     * Paging values are plain strings, sent as given with no numeric check.
     */
    private String curPage;//当前页
    private String pageCount;//页签数


    public ReplyNoteSaveRequest() {

    }

    @Override
    protected MultipartEntity createBody()
            throws UnsupportedEncodingException {

        // All eight fields are read at the moment the body is built, so every setter call must
        // come before it. An unset field is passed to NameValuePair as null.
        return this.buildEntity(new NameValuePair(
                        "p_teacherid", this.teacherId),
                new NameValuePair("p_xxcode", this.xxCode),
                new NameValuePair("p_topicid", this.topicId),
                new NameValuePair("p_title", this.title),
                new NameValuePair("p_content", this.content),
                new NameValuePair("p_posttype", this.postType),
                new NameValuePair("p_curpage", this.curPage),
                new NameValuePair("p_pagecount", this.pageCount));
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    @Override
    protected String getActionName() {
        return this.actionName;
    }

    public void setXxCode(String xxCode) {
        this.xxCode = xxCode;
    }

    @Override
    protected String getMethodName() {
        return this.methodName;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public void setCurPage(String curPage) {
        this.curPage = curPage;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

}
