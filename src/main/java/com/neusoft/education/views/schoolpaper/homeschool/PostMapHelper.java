/*
 * Turns PostInfo and MessageVO lists into lists of string-keyed maps, one map per item, for
 * display in list rows. A null or empty input yields an empty list, never null.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import com.neusoft.education.vo.schoolpaper.MessageVO;
import com.neusoft.education.vo.schoolpaper.PostInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PostMapHelper {

	/**
	 * Each post gives the keys name, topic, time, readTimes and replyTimes; readTimes is always a
	 * single space.
	 */
	public static List toPostMaps(List data) {
		List postMapList = new ArrayList();
		if (data != null && data.size() > 0) {

			int size = data.size();
			for (int i = 0; i < size; i++) {
				PostInfo post = (PostInfo) data.get(i);
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("name", post.getName());
				map.put("topic", post.getTheme());
				map.put("time", post.getTime());
				map.put("readTimes", " ");
				map.put("replyTimes", post.getReplyTimes());

				postMapList.add(map);
			}

			return postMapList;
		} else
			return postMapList;
	}

	/**
	 * Each message gives the keys name, time and content. Every element must be a MessageVO, or
	 * the cast fails.
	 */
	public static List toMessageMaps(List messageList) {
		List postMapList = new ArrayList();
		if (messageList != null && messageList.size() > 0) {

			int size = messageList.size();
			for (int i = 0; i < size; i++) {
				MessageVO message = (MessageVO) messageList.get(i);
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("name", message.getName());
				map.put("time", message.getTime());
				map.put("content", message.getContent());

				postMapList.add(map);
			}

			return postMapList;
		} else
			return postMapList;
	}
}
