/*
 * One report search result, kept as plain strings; it has the same fields as ReporterDetailItem
 * plus userPhoto.
 */
package com.neusoft.education.vo.colorful;

/**
 * 报道查询结果信息.
 */
public class SearchItem {

	private String newsId;
	private String newsTitle;
	private String newsContent;
	private String newsDate;
	private String goodCount;
	private String userPhoto;

	/**
	 * Getter names follow the other report classes, so getTitle reads newsTitle and getTime reads
	 * newsDate.
	 */
	public String getNewsId() { return newsId; }
	public void setNewsId(String newsId) { this.newsId = newsId; }
	public String getTitle() { return newsTitle; }
	public void setNewsTitle(String newsTitle) { this.newsTitle = newsTitle; }
	public String getContent() { return newsContent; }
	public void setNewsContent(String newsContent) { this.newsContent = newsContent; }
	public String getTime() { return newsDate; }
	public void setNewsDate(String newsDate) { this.newsDate = newsDate; }
	public String getGoodCount() { return goodCount; }
	public void setGoodCount(String goodCount) { this.goodCount = goodCount; }
	/**
	 * The image is the poster's photo, userPhoto, not a picture from the report itself.
	 */
	public String getImageUrl() { return userPhoto; }
	public void setUserPhoto(String userPhoto) { this.userPhoto = userPhoto; }
}
