/*
 * Tests the animation class. It checks the site from the home menu and the download button, whose
 * URLs end in the saved wireless mobile, plus the app list and an app's detail screen.
 * openThirdApp builds the list, checks it has 10 entries, and opens the detail of the third row.
 */
package com.neusoft.education.views.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;
import com.neusoft.education.views.HomeTest;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import start.AppLauncher;

/** The animation class: its site from the home menu, its app list and an app's details. */
@RunWith(RobolectricTestRunner.class)
public class AnimationTest extends AppTestBase {

	@Test
	public void siteOpensWithTheWirelessMobile() throws Exception {
		// The login is saved before home launches so that it is in effect when the site URL is
		// built.
		HomeTest.savedWirelessLogin("13800000001");
		Activity home = AppLauncher.launchHome();
		GridView menu = (GridView) home.findViewById(R.id.homeMenu);
		menu.performItemClick(menu.getChildAt(5), 5, 5);
		AnimationWapActivity site = TestSupport.next(home, AnimationWapActivity.class);
		// The WebView is the first child of the content frame, which means the activity sets it as
		// its content view.
		WebView web = (WebView) ((ViewGroup) site.findViewById(android.R.id.content)).getChildAt(0);
		String url = shadowOf(web).getLastLoadedUrl();
		// Example: the property value followed by "13800000001".
		assertEquals(System.getProperty("education.animationurl") + "13800000001", url);
		try (InputStream page = new URL(url).openStream()) {
			assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("动漫课堂"));
		}
	}

	private static AnimationDetailActivity openThirdApp() {
		AnimationActivity list = Robolectric.buildActivity(AnimationActivity.class).setup().get();
		ListView apps = (ListView) list.findViewById(R.id.lv1);
		assertEquals(10, apps.getCount());
		assertTrue(TestSupport.shows(list, "快乐识字"));
		// Index 2 is the third row; its detail is expected to show "英语儿歌".
		apps.performItemClick(apps.getChildAt(2), 2, 2);
		return TestSupport.next(list, AnimationDetailActivity.class);
	}

	@Test
	public void listOpensAnAppWithItsScreenshotsAndTexts() throws Exception {
		AnimationDetailActivity detail = openThirdApp();
		assertTrue(TestSupport.shows(detail, "英语儿歌"));
		assertEquals(3, ((Gallery) detail.findViewById(R.id.gallery1)).getCount());
		// The overview image loads asynchronously, so the test polls until it has a drawable.
		TestSupport.waitFor(() -> ((ImageView) detail.findViewById(R.id.IV_overView)).getDrawable() != null);
		TextView text = (TextView) detail.findViewById(R.id.tvdetai2);
		// The text starts at 2 lines. Each click on tvexpand2 toggles it between 2 and 100 lines.
		assertEquals(2, text.getMaxLines());
		detail.findViewById(R.id.tvexpand2).performClick();
		assertEquals(100, text.getMaxLines());
		detail.findViewById(R.id.tvexpand2).performClick();
		assertEquals(2, text.getMaxLines());
		// Without a saved login, the download button shows an alert with beforeDownLoadHint
		// instead of opening the site.
		detail.findViewById(R.id.ani_two_freedownload).performClick();
		assertEquals(detail.getString(R.string.beforeDownLoadHint),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void downloadOpensTheSiteWithTheWirelessMobile() throws Exception {
		HomeTest.savedWirelessLogin("13800000002");
		AppLauncher.launchHome();
		AnimationDetailActivity detail = openThirdApp();
		detail.findViewById(R.id.ani_two_freedownload).performClick();
		// With a login saved, the same button starts an ACTION_VIEW Intent for the site URL that
		// ends in the mobile.
		Intent site = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals(System.getProperty("education.animationurl") + "13800000002", site.getDataString());
	}
}
