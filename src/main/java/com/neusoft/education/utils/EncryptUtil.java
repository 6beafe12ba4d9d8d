/*
 * Turns locally saved account and password strings into Base64 AES ciphertext and back. Both
 * methods use the same fixed key, so only text produced by encrypt decrypts to its original. On
 * failure, encrypt throws while decrypt returns null.
 */
package com.neusoft.education.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 保存在本地的账号和密码的加密/解密工具.
 *
 */
public final class EncryptUtil {

	private static final SecretKeySpec KEY = new SecretKeySpec(
			"education.key.01".getBytes(), "AES");

	private EncryptUtil() {
	}

	/** 加密, null返回null */
	public static String encrypt(String text) {
		if (text == null) {
			return null;
		}
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, KEY);
			// Text is encoded as UTF-8 before encryption and the result as single-line Base64;
			// decrypt undoes these steps in reverse order.
			return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** 解密, null或无法解密时返回null */
	public static String decrypt(String text) {
		if (text == null) {
			return null;
		}
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, KEY);
			return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}
}
