/*
 * Parses one home-school topic together with its replies. retstate gives the status pair.
 * Top-level keys fill the title, poster, mobile, reply count, time, type and content of the topic,
 * and the postreplylist array becomes a list of MessageVO entries. After parsing, callers read the
 * public fields and replies, while topicId and postType stay private.
 */
package com.neusoft.education.api;

import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.vo.schoolpaper.MessageVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 家校沟通详情回复列表
 *
 */
public final class TopicDetailWithRepliesResponse extends BaseResponse{

    public String retCode;
    public String retMsg;


    private String topicId;//主题Id
    public String title; //标题
    public String postPerson; //发帖人
    public String mobile;// 发帖人手机号
    /**
     * The reply count stays in the text form the server sends.
     */
    public String replyTimes; //回复次数
    public String createTime; //发表时间
    private String postType; //帖子类型
    public String content; //内容

    public List replies;  //回复列表

    public TopicDetailWithRepliesResponse(){

    }
    @Override
    protected void parseResponse(String result) throws JSONException {
        JSONObject jo=new JSONObject(result);
        // retstate is fetched with getString and parsed again as its own object. Any missing
        // status or topic key throws JSONException and ends parsing early.
        final JSONObject rspState=new JSONObject(jo.getString("retstate"));
        this.retCode=rspState.getString("retcode");//返回码
        this.retMsg=rspState.getString("retmsg");//返回信息
        this.title=jo.getString("title");// 标题
        this.topicId=jo.getString("topicid"); //话题ID
        this.postPerson=jo.getString("postperson");//发帖人
        this.content=jo.getString("content");//内容
        this.mobile=jo.getString("mobile"); //发帖人手机号
        this.replyTimes=jo.getString("replytimes"); //回复次数
        this.createTime=jo.getString("creattime"); //发表时间
        this.postType=jo.getString("posttype"); //帖子类型

        final String historyList=jo.getString("postreplylist");
        final JSONArray ja=new JSONArray(historyList);
        int len=ja.length();
        // replies is only created when postreplylist has entries, so zero replies leave it null.
        // Each element must carry noteid, name, content, creattime and flag.
        if(len>0){
            this.replies=new ArrayList();
            for(int i=0;i<len;i++){
                MessageVO tpd=new MessageVO();
                JSONObject jot=ja.getJSONObject(i);
                tpd.setNoteId(jot.getString("noteid"));//回复Id
                tpd.setName(jot.getString("name"));//姓名
                tpd.setContent(jot.getString("content"));//内容
                tpd.setCreateTime(jot.getString("creattime"));//时间
                tpd.setFlag(jot.getString("flag"));//标志
                this.replies.add(tpd);
            }
        }
    }

}
