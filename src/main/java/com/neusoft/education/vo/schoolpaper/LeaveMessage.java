/*
 * One message as five strings; getName, getTime and getContent return name, creatTime and msg,
 * while rn and autoId are only kept.
 */
package com.neusoft.education.vo.schoolpaper;

/**
 * 我的留言.
 */
public class LeaveMessage {
	private String rn, name, msg, creatTime, autoId;

	public void setRn(String v) { rn = v; }
	public void setName(String v) { name = v; }
	public void setMsg(String v) { msg = v; }
	public void setCreatTime(String v) { creatTime = v; }
	public void setAutoId(String v) { autoId = v; }
	public String getName() { return name; }
	public String getTime() { return creatTime; }
	public String getContent() { return msg; }
}
