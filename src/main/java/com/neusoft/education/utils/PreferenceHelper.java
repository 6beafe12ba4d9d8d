package com.neusoft.education.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 值的保存.
 *
 */
public final class PreferenceHelper {

	/**
	 * prefsName
	 */
	private String prefsName = "msdata";

	/**
	 * Context
	 */
	private Context context;

	/**
	 * prefs
	 */
	private SharedPreferences prefs;

	/**
	 * editor
	 */
	private SharedPreferences.Editor editor;

	/**
	 * Constructor
	 * @param context
	 */
	public PreferenceHelper(Context context) {
		this.context = context;
		// Every instance reads and writes the same private file, msdata.
		this.prefs = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		this.editor = prefs != null ? prefs.edit() : null;
	}

	/**
	 * 获取string的内容
	 * @param key
	 * @return
	 */
	public final String getString(String key) {
		// A missing key reads as an empty string, never null.
		return prefs.getString(key, "");
	}

	/**
	 * 存储string的内容
	 * @param key
	 * @param value
	 */
	public final void putString(String key, String value) {
		editor.putString(key, value);
		// commit writes synchronously, so each put or remove blocks until the file is saved.
		editor.commit();
	}

	/**
	 * 删除标记为key的value对应值中存储的内容
	 * @param key
	 */
	public final void remove(String key){
		editor.remove(key);
		editor.commit();
	}

}
