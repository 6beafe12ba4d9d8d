/*
 * One entry of a message exchange stored as strings; getTime returns createTime and getContent
 * returns msg as given.
 */
package com.neusoft.education.vo.schoolpaper;

/**
 * 与某人的留言往来.
 */
public class NoticeMessage {
	private String rn, name, msg, createTime;

	public void setRn(String v) { rn = v; }
	public void setName(String v) { name = v; }
	public void setMsg(String v) { msg = v; }
	public void setCreateTime(String v) { createTime = v; }
	public String getName() { return name; }
	public String getTime() { return createTime; }
	public String getContent() { return msg; }
}
