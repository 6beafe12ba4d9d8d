/*
 * Checks that the home menu's fourth item opens AchievementQueryActivity, that its WebView loads
 * the URL in the "education.gradeurl" property, and that the page at that URL contains the
 * grade-query title.
 */
package com.neusoft.education.views.achievementquery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.GridView;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppLauncher;

/** The grade query, opened from the home menu. */
@RunWith(RobolectricTestRunner.class)
public class AchievementQueryTest extends AppTestBase {

	@Test
	public void showsTheGradeQueryPage() throws Exception {
		android.app.Activity home = AppLauncher.launchHome();
		GridView menu = (GridView) home.findViewById(R.id.homeMenu);
		// Position 3 is the fourth cell; its child view and position are passed as the click
		// arguments.
		menu.performItemClick(menu.getChildAt(3), 3, 3);
		AchievementQueryActivity query = TestSupport.next(home, AchievementQueryActivity.class);
		String url = shadowOf((WebView) query.findViewById(R.id.webview)).getLastLoadedUrl();
		assertEquals(System.getProperty("education.gradeurl"), url);
		// The URL is fetched directly because Robolectric's WebView records the URL without
		// rendering it.
		try (InputStream page = new URL(url).openStream()) {
			assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("成绩查询"));
		}
	}
}
