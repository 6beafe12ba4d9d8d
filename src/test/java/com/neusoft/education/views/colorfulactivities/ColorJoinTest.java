/*
 * Tests the report activity of the colourful section, reached from the reports tab: the detail's
 * reporter check, the reporter sign-up with a gallery photo, and a new report with a camera photo.
 * The Gallery provider stands in for the media store: the sign-up test registers it under the
 * "media" authority so that a picked content URI resolves to a real image file. pick opens a photo
 * popup and returns the Intent the chosen option starts. served reads an uploaded file back from
 * the backend so the test can check what was sent.
 */
package com.neusoft.education.views.colorfulactivities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;

/** The report activity's detail, the reporter sign-up and a new report, each from the reports tab. */
@RunWith(RobolectricTestRunner.class)
public class ColorJoinTest extends AppTestBase {

	/** The gallery: one picked image whose file is at {@link #path}. */
	public static final class Gallery extends ContentProvider {
		/**
		 * Must be set before the provider is queried; each query reports this path in the DATA
		 * column.
		 */
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Always one row, with _id 1, whatever the URI or selection.
			MatrixCursor cursor = new MatrixCursor(new String[] { "_id", "_display_name", MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { 1, "photo.png", path });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Clicks the photo area, checks the popup opened, clicks the chosen option, and returns the
	 * activity-for-result Intent it started.
	 */
	private static IntentForResult pick(Activity form, int photoArea, android.widget.PopupWindow popup, int choice) {
		Colorful.click(form.findViewById(photoArea));
		assertTrue(popup.isShowing());
		Colorful.click(popup.getContentView().findViewById(choice));
		return shadowOf(form).getNextStartedActivityForResult();
	}

	private static byte[] served(String file) throws Exception {
		// Files the app uploads are served under /files/ on the backend port.
		try (InputStream in = new URL("http://127.0.0.1:" + TestSupport.PORT + "/files/" + file).openStream()) {
			return in.readAllBytes();
		}
	}

	@Test
	public void reportActivityDetailChecksAuthorityBeforeTheSignUp() throws Exception {
		ColorGroupOneActivity one = Colorful.reports();
		Colorful.click(one.findViewById(R.id.colorful_detail));
		ColorDetailActivity detail = TestSupport.next(one, ColorDetailActivity.class);
		TestSupport.waitFor(() -> TestSupport.shows(detail, "小记者看家乡新变化"));
		assertTrue(TestSupport.shows(detail, "福田区各中小学及社区"));
		Colorful.click(detail.findViewById(R.id.joinImageView));
		// Without a login, join leads to the login screen.
		Colorful.build(Colorful.started(detail), com.neusoft.education.views.WieelessCityLoginActivity.class);
		Colorful.loggedIn("13800000001");
		// 13800000001 is already a reporter, so join only shows a toast. 13700000001, joining from
		// the banner's detail, reaches the sign-up form for activity A101.
		Colorful.click(detail.findViewById(R.id.joinImageView));
		Colorful.toast("您已是小记者，无需重复报名，可直接发布报道");
		Colorful.loggedIn("13700000001");
		Colorful.click(one.findViewById(R.id.webimage));
		ColorDetailActivity fromBanner = TestSupport.next(one, ColorDetailActivity.class);
		TestSupport.waitFor(() -> TestSupport.shows(fromBanner, "小记者看家乡新变化"));
		Colorful.click(fromBanner.findViewById(R.id.joinImageView));
		ColorAttendActivity form = Colorful.build(Colorful.started(fromBanner), ColorAttendActivity.class);
		assertEquals("A101", form.activityId);
	}

	@Test
	public void signUpChecksEachFieldAndSendsTheFormWithThePickedPhoto() throws Exception {
		ColorGroupOneActivity one = Colorful.reports();
		Colorful.click(one.findViewById(R.id.colorful_choose_LY));
		Colorful.click(one.findViewById(R.id.colorful_join));
		Colorful.login(one, "13800000002");
		Colorful.click(one.findViewById(R.id.colorful_join));
		ColorAttendActivity form = Colorful.build(Colorful.started(one), ColorAttendActivity.class);
		// Steps pair the toast expected on submit with the field to fill next. values is
		// index-aligned with steps.
		int[][] steps = { { R.string.nameNull, R.id.attendNameET }, { R.string.ageNull, R.id.attendageET },
				{ R.string.schoolNull, R.id.attendschoolET }, { R.string.newsContentNull, R.id.newsMessage } };
		String[] values = { "王小乐", "10", "深圳市福田区实验小学", "我想当一名小记者，记录身边的好人好事。" };
		for (int i = 0; i < steps.length; i++) {
			Colorful.click(form.findViewById(R.id.colorful_attend_submit_IV));
			Colorful.toast(form, steps[i][0]);
			Colorful.type(form, steps[i][1], values[i]);
		}
		Colorful.click(form.findViewById(R.id.colorful_attend_submit_IV));
		// With all four text fields filled, submit still shows pleaseChose until a sex is picked.
		// "男" is later sent as sex "1".
		Colorful.toast(form, R.string.pleaseChose);
		Colorful.click(form.findViewById(R.id.colorfull_attend_sex_select));
		Colorful.click(form.sexPopup.getContentView().findViewById(R.id.tv_male));
		assertEquals("男", ((EditText) form.findViewById(R.id.colorfull_attend_sex_select)).getText().toString());

		IntentForResult gallery = pick(form, R.id.chooseCameraORGallery, form.cameraPopup, R.id.reporter_album);
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		File photo = File.createTempFile("photo", ".png");
		// REPLACE_EXISTING is required because createTempFile has already created the target file.
		Files.copy(Paths.get("stubs/server/files/reporter2.png"), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		Gallery.path = photo.getPath();
		// Registers the provider under "media", the authority of the URI below.
		Robolectric.setupContentProvider(Gallery.class, "media");
		Intent picked = new Intent().setData(Uri.parse("content://media/external/images/media/1"));
		shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, picked);
		// Clicking the photo area again after a pick shows a dialog. Its neutral button reopens
		// the photo popup, and the picture is picked again.
		Colorful.click(form.findViewById(R.id.chooseCameraORGallery));
		Colorful.answer(DialogInterface.BUTTON_NEUTRAL);
		assertTrue(form.cameraPopup.isShowing());
		Colorful.click(form.cameraPopup.getContentView().findViewById(R.id.reporter_album));
		shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
		Colorful.click(form.findViewById(R.id.colorful_attend_submit_IV));
		Colorful.confirm();
		TestSupport.waitFor(form::isFinishing);
		Colorful.toast("报名成功，您已成为小记者");

		JSONObject signUp = Colorful.last("signups");
		String[][] sent = { { "mobile", "13800000002" }, { "name", values[0] }, { "sex", "1" }, { "age", values[1] },
				{ "school", values[2] }, { "declaration", values[3] }, { "activityid", "A101" } };
		for (String[] field : sent) {
			// The field name is the failure message, so a failing assertion names the field.
			assertEquals(field[0], field[1], signUp.getString(field[0]));
		}
		// The uploaded photo must match the picked file byte for byte.
		assertArrayEquals(Files.readAllBytes(photo.toPath()), served(signUp.getString("photo")));
	}

	@Test
	public void reportNeedsAReporterAndIsSentWithTheCameraPhotoThenListed() throws Exception {
		ColorMainActivity main = Colorful.open();
		ColorGroupOneActivity one = Colorful.reports(main);
		// 13800000003 has a pending sign-up. The report button shows the review toast, and no
		// popup, instead of the form.
		Colorful.loggedIn("13800000003");
		Colorful.click(one.findViewById(R.id.colorful_choose_LY));
		Colorful.click(one.findViewById(R.id.colorful_report));
		assertTrue(!one.searchTypePopup.isShowing());
		Colorful.toast("您的报名正在审核中，请耐心等待");
		Colorful.loggedIn("13800000001");
		Colorful.click(one.findViewById(R.id.colorful_report));
		ColorMainReportActivity form = Colorful.build(Colorful.started(one), ColorMainReportActivity.class);
		// Checks come in order: missing title (newsTitleNull), 9-character content (newsNull),
		// then longer content but no photo (pleaseChose).
		Colorful.click(form.findViewById(R.id.colorful_report_submit_IV));
		Colorful.toast(form, R.string.newsTitleNull);
		String title = "小记者看新图书馆" + System.currentTimeMillis() % 1000;
		Colorful.type(form, R.id.reportNewTitle, title);
		Colorful.type(form, R.id.newsMessage, "九个字的短短报道呀");
		Colorful.click(form.findViewById(R.id.colorful_report_submit_IV));
		Colorful.toast(form, R.string.newsNull);
		Colorful.type(form, R.id.newsMessage, "新图书馆开馆了，里面有很多科普书和舒适的阅读角。");
		Colorful.click(form.findViewById(R.id.colorful_report_submit_IV));
		Colorful.toast(form, R.string.pleaseChose);

		IntentForResult camera = pick(form, R.id.showPhotoLayout, form.cameraPopup, R.id.reporter_camera);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The camera result carries an 8×8 bitmap in the "data" extra.
		Intent shot = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		// With external storage removed, the photo is refused with color_if_sdcard_can_use. The
		// same result is accepted once storage is mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, shot);
		Colorful.toast(form, R.string.color_if_sdcard_can_use);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, shot);
		Colorful.click(form.findViewById(R.id.showPhotoLayout));
		// After the positive answer, submit asks for a photo again, so the photo is gone and the
		// camera result is delivered once more.
		Colorful.answer(DialogInterface.BUTTON_POSITIVE);
		Colorful.click(form.findViewById(R.id.colorful_report_submit_IV));
		Colorful.toast(form, R.string.pleaseChose);
		shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, shot);
		Colorful.click(form.findViewById(R.id.colorful_report_submit_IV));
		Colorful.confirm();
		TestSupport.waitFor(form::isFinishing);
		Colorful.toast("报道发布成功");

		JSONObject report = Colorful.last("reports");
		assertEquals(title, report.getString("title"));
		assertEquals("13800000001", report.getString("mobile"));
		assertEquals("A101", report.getString("activityid"));
		// The report's photo must have been uploaded and be served with some content.
		assertTrue(served(report.getString("photo")).length > 0);
		// The new report appears under my reports and in the main report list.
		Colorful.click(one.findViewById(R.id.colorful_my_report));
		ColorMyReportActivity mine = TestSupport.next(one, ColorMyReportActivity.class);
		TestSupport.waitFor(() -> TestSupport.shows(mine, title));
		Colorful.click(main.findViewById(R.id.colorful_main_report));
		assertTrue(Colorful.rows(Colorful.reports(main).listView, R.id.colorful_report_title).contains(title));
	}
}
