/*
 * Holds two SchoolOAListVO references for one row; either stays null if it is never set.
 */
package com.neusoft.education.vo.schoolpaper;

/**
 * 校讯OA浏览列表的一行(两位老师).
 */
public class GroupChoice {
	private SchoolOAListVO first, second;

	public void setFirst(SchoolOAListVO v) { first = v; }
	public void setSecond(SchoolOAListVO v) { second = v; }
	public SchoolOAListVO getFirst() { return first; }
	public SchoolOAListVO getSecond() { return second; }
}
