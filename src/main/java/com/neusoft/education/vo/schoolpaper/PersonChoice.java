/*
 * Pairs two contacts so one list row can show both; a slot whose setter was never called stays
 * null.
 */
package com.neusoft.education.vo.schoolpaper;

/**
 * 亲情OA浏览列表的一行(两位联系人).
 */
public class PersonChoice {
	private RelationshipOAListVO first, second;

	public void setFirst(RelationshipOAListVO v) { first = v; }
	public void setSecond(RelationshipOAListVO v) { second = v; }
	public RelationshipOAListVO getFirst() { return first; }
	public RelationshipOAListVO getSecond() { return second; }
}
