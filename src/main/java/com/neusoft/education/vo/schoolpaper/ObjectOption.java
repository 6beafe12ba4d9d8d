/*
 * Holds one group: all seven fields have setters, yet only the group id and name can be read back,
 * as getId and getName; flagNo, remark, isGroup, opDate and xxName have no getter.
 */
package com.neusoft.education.vo.schoolpaper;

/**
 * 校讯OA分组.
 */
public class ObjectOption {
	private String groupId, groupName, flagNo, remark, isGroup, opDate, xxName;

	public void setGroupId(String v) { groupId = v; }
	public void setGroupName(String v) { groupName = v; }
	public void setFlagNo(String v) { flagNo = v; }
	public void setRemark(String v) { remark = v; }
	public void setIsGroup(String v) { isGroup = v; }
	public void setOpDate(String v) { opDate = v; }
	public void setXxName(String v) { xxName = v; }
	public String getId() { return groupId; }
	public String getName() { return groupName; }
}
