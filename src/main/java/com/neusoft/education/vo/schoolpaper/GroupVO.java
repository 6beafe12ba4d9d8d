/*
 * A group's id and name as strings, read back through getId and getName.
 */
package com.neusoft.education.vo.schoolpaper;

/**
 * 亲情OA分组.
 */
public class GroupVO {
	private String groupId, groupName;

	public void setGroupId(String v) { groupId = v; }
	public void setGroupName(String v) { groupName = v; }
	public String getId() { return groupId; }
	public String getName() { return groupName; }
}
