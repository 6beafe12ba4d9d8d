/*
 * Checks that EncryptUtil.encrypt changes the stored value, that decrypt restores it, including
 * non-ASCII text, and that both methods return null for null input.
 */
package com.neusoft.education.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncryptUtilTest {

	@Test
	public void storedCredentialsRoundTrip() {
		String stored = EncryptUtil.encrypt("13800000001");
		assertNotEquals("13800000001", stored);
		assertEquals("13800000001", EncryptUtil.decrypt(stored));
		// Chinese text checks that the round trip keeps multi-byte characters intact.
		assertEquals("密码", EncryptUtil.decrypt(EncryptUtil.encrypt("密码")));
		assertNull(EncryptUtil.encrypt(null));
		assertNull(EncryptUtil.decrypt(null));
	}
}
