/*
 * Checks the group's specialists tab and the profile screen it opens. tab() presses the group
 * button, takes the embedded screen registered as education_specialist and waits until its loading
 * dialog closes; allTab() switches to the full list in the same way. The resident strip lists two
 * people with the first one selected, and the full list has four. A profile shows its text and
 * either a fetched photo or only a background.
 */
package com.neusoft.education.views.sunnyface;

import static com.neusoft.education.views.sunnyface.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;
import com.neusoft.education.views.HomeActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The specialists tab and a specialist's profile. */
@RunWith(RobolectricTestRunner.class)
public class EducationSpecialistTest extends AppTestBase {

	/**
	 * The expected detail text for the first resident, shown both on the tab and on that person's
	 * profile page.
	 */
	private static final String CHEN = "深圳市儿童心理咨询中心主任，从事儿童青少年心理健康教育二十年，擅长学习焦虑、亲子关系与情绪管理。";

	private static EducationSpecialistActivity tab(Face2SunActivityGroup group) {
		click(group, R.id.face_to_sun_education_specialist_button);
		EducationSpecialistActivity screen = embedded(group, "education_specialist", EducationSpecialistActivity.class);
		// Loading runs in the background, and the dialog closing marks the end of it, so the lists
		// are read only after that.
		TestSupport.waitFor(() -> !screen.progressDialog.isShowing());
		return screen;
	}

	private static EducationSpecialistActivity allTab(EducationSpecialistActivity screen) {
		click(screen, R.id.suo_you_button);
		TestSupport.waitFor(() -> !screen.progressDialog.isShowing());
		return screen;
	}

	@Test
	public void residentSpecialistsShowTheSelectedOneAndTheAllTabListsEveryone() {
		EducationSpecialistActivity screen = tab(group().get());
		assertEquals(Arrays.asList("陈文博", "林雅静"), rows(screen.photoList, R.id.teacher_name));
		assertEquals("专家介绍：陈文博", text(screen, R.id.education_name));
		assertEquals("儿童心理学专家 : 陈文博", text(screen, R.id.education_nameandpostion));
		assertEquals(CHEN, text(screen, R.id.education_detials));
		// The large photo arrives after the text, so the test waits for a drawable rather than
		// asserting at once.
		TestSupport.waitFor(() -> screen.bigPhotoView.getDrawable() != null);

		// A click on position 1 with no row view selects the second resident, and the name and
		// title labels follow the selection.
		screen.photoList.performItemClick(null, 1, 1);
		assertEquals("专家介绍：林雅静", text(screen, R.id.education_name));
		assertEquals("家庭教育指导师 : 林雅静", text(screen, R.id.education_nameandpostion));

		allTab(screen);
		assertTrue(visible(screen.suoYouList));
		assertEquals(Arrays.asList("陈文博", "林雅静", "王海涛", "郑晓红"), rows(screen.suoYouList, R.id.list_eduction_name));
	}

	@Test
	public void aProfileShowsPictureAndTextAndComingBackKeepsTheLists() {
		ActivityController<Face2SunActivityGroup> group = group();
		EducationSpecialistActivity screen = tab(group.get());
		screen.photoList.performItemClick(null, 1, 1);
		allTab(screen);
		// Position 3 is the fourth entry in the full list; its profile is started from the group,
		// not from the embedded screen.
		screen.suoYouList.performItemClick(null, 3, 3);
		EducationDetialsActivity profile = TestSupport.next(group.get(), EducationDetialsActivity.class);
		assertEquals("注册营养师，专注儿童青少年营养与健康饮食，倡导科学膳食、合理运动。", text(profile, R.id.education_deital_text));
		ImageView photo = (ImageView) profile.findViewById(R.id.education_deital_photo);
		// This profile has no image to show: no drawable, but the view keeps its background.
		assertNull(photo.getDrawable());
		assertNotNull(photo.getBackground());
		click(profile, R.id.teacher_detials_back_bt);
		assertTrue(profile.isFinishing());

		// On coming back the screen reloads; both lists keep their rows, but the selection returns
		// to the first resident.
		back(group);
		TestSupport.waitFor(() -> !screen.progressDialog.isShowing());
		assertEquals(Arrays.asList("陈文博", "林雅静"), rows(screen.photoList, R.id.teacher_name));
		assertEquals(4, rows(screen.suoYouList, R.id.list_eduction_name).size());
		assertEquals("专家介绍：陈文博", text(screen, R.id.education_name));

		// The resident tab is shown again, and pressing the big photo opens the profile of the
		// selected resident.
		click(screen, R.id.ke_zuo_button);
		click(screen, R.id.photo_big);
		profile = TestSupport.next(group.get(), EducationDetialsActivity.class);
		assertEquals(CHEN, text(profile, R.id.education_deital_text));
		ImageView big = (ImageView) profile.findViewById(R.id.education_deital_photo);
		TestSupport.waitFor(() -> big.getDrawable() != null);
		// The home button starts the home screen; with a null extra name, only the target class is
		// checked.
		click(profile, R.id.teacther_detials_back_home_button);
		assertStarted(profile, HomeActivity.class, null, null);
	}
}
