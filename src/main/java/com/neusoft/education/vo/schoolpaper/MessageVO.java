/*
 * Holds one reply. setTime and setCreateTime both write the same time field, so whichever runs
 * last wins, and getTime reads that value.
 */
package com.neusoft.education.vo.schoolpaper;

/**
 * 帖子回复.
 */
public class MessageVO {
	private String noteId, name, content, time, flag, title;

	public void setNoteId(String v) { noteId = v; }
	public void setName(String v) { name = v; }
	public void setContent(String v) { content = v; }
	public void setTime(String v) { time = v; }
	public void setCreateTime(String v) { time = v; }
	public void setFlag(String v) { flag = v; }
	public void setTitle(String v) { title = v; }
	public String getName() { return name; }
	public String getTime() { return time; }
	public String getContent() { return content; }
}
