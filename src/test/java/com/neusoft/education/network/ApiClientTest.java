/*
 * Calls ApiClient.execute2 directly with request objects against the backend that TestSupport
 * starts, and checks the typed responses: retCode "00" means success and "01" a rejected password.
 * It covers the wireless-city login, the school login for each role, and the version check.
 * execute2 returns a general type, so each result is cast to the response the request produces;
 * each school login also sets AppState.loginRole to the same role as its identify value before the
 * call.
 */
package com.neusoft.education.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.neusoft.education.TestSupport;
import com.neusoft.education.account.LoginRequest;
import com.neusoft.education.account.LoginResponse;
import com.neusoft.education.api.ParentStudentsResponse;
import com.neusoft.education.api.TeacherInfoResponse;
import com.neusoft.education.api.XxtLoginRequest;
import com.neusoft.education.commons.session.AppState;

import org.junit.BeforeClass;
import org.junit.Test;

/** The server calls of the start and the logins, as the app makes them, against the backend replacement. */
public class ApiClientTest {

	/**
	 * BeforeClass, not Before: the backend starts once and serves all three tests.
	 */
	@BeforeClass
	public static void backend() {
		TestSupport.startBackend();
	}

	/**
	 * Builds a wireless-city login for one fixed account with logType "1", so the tests vary only
	 * the password.
	 */
	private static LoginResponse wirelessLogin(String password) {
		LoginRequest request = new LoginRequest();
		request.setUserMobile("13800000001");
		request.setPassword(password);
		request.setLogType("1");
		return (LoginResponse) ApiClient.execute2(request);
	}

	@Test
	public void wirelessCityLoginChecksThePassword() {
		LoginResponse ok = wirelessLogin("123456");
		assertEquals("00", ok.retCode);
		assertEquals("13800000001", ok.user.getUserMobile());
		assertEquals("李明", ok.user.getUsername());

		// The same account with a different password must come back as retCode "01" with a
		// non-empty message.
		LoginResponse wrong = wirelessLogin("000000");
		assertEquals("01", wrong.retCode);
		assertTrue(wrong.retMsg.length() > 0);
	}

	@Test
	public void xxtLoginAnswersTeacherAndParent() {
		XxtLoginRequest teacher = new XxtLoginRequest();
		teacher.setUserId("T1001");
		teacher.setPassword("111111");
		teacher.setIdentify("0");
		// Role 0 with identify "0" yields a TeacherInfoResponse; below, role 1 with identify "1"
		// yields a ParentStudentsResponse listing that parent's two students.
		AppState.loginRole = 0;
		TeacherInfoResponse t = (TeacherInfoResponse) ApiClient.execute2(teacher);
		assertEquals("00", t.retCode);
		assertEquals("T1001", t.teacherId);
		assertEquals("张丽华", t.teacherName);

		XxtLoginRequest parent = new XxtLoginRequest();
		parent.setUserId("13600000002");
		parent.setPassword("222222");
		parent.setIdentify("1");
		AppState.loginRole = 1;
		ParentStudentsResponse p = (ParentStudentsResponse) ApiClient.execute2(parent);
		assertEquals("00", p.retCode);
		assertEquals(2, p.students.size());
	}

	@Test
	public void versionCheckOffersTheNewerVersion() {
		// Reports an installed version of 1.1; success must carry a non-null download URL for the
		// newer release.
		SoftVersionRequest request = new SoftVersionRequest();
		request.setVersion("1.1");
		request.setSoftType("0");
		SoftVersionResponse response = (SoftVersionResponse) ApiClient.execute2(request);
		assertEquals("00", response.retCode);
		assertNotNull(response.downloadUrl);
	}
}
