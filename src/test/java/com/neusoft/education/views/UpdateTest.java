/*
 * Tests the app's update flow under Robolectric: the version check when HomeActivity starts and
 * the one started from SettingActivity, the UpdateService download, and the installer Intent that
 * follows. The @Before step starts the backend and saves the "education.baseurl" property. Most
 * tests then call versionServer, which points that property at a local HttpServer whose version
 * JSON sets retcode, force and download URL for that test. The @After step restores the saved
 * property, stops any local server, settles pending work and finishes every activity, so one
 * test's state does not reach the next.
 */
package com.neusoft.education.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.neusoft.education.R;
import com.neusoft.education.TestSupport;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.utils.update.UpdateService;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The version check at the first start and from the settings, the download and the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	/**
	 * Robolectric's application; its shadow records the services and activities that the code
	 * under test starts.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private HttpServer server;
	/**
	 * Used in two ways: exit() restores it, and replacing "city-services/" with "files/" turns it
	 * into the base URL of downloadable files.
	 */
	private String baseUrl;

	@Before
	public void backend() {
		TestSupport.startBackend();
		// Read only after startBackend so it holds the property as that call leaves it.
		baseUrl = System.getProperty("education.baseurl");
	}

	@After
	public void exit() {
		// Needed because versionServer overwrites the property for the test that calls it.
		System.setProperty("education.baseurl", baseUrl);
		if (server != null) {
			server.stop(0);
		}
		TestSupport.settle();
		AppManager.finishAll();
	}

	/** A version server that gives this answer after a while (a path ending in "stall" never answers). */
	private void versionServer(String retcode, String force, String file) throws Exception {
		// Port 0 lets the system pick a free port, which is read back through
		// getAddress().getPort().
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// A cached pool lets several handlers sleep their half second at the same time instead of
		// queuing.
		server.setExecutor(Executors.newCachedThreadPool());
		String url = file.equals("stall") ? "http://127.0.0.1:" + server.getAddress().getPort() + "/stall" : baseUrl.replace("city-services/", "files/") + file;
		// The reported version "1.2" matches the "update package 1.2" text that
		// assertInstallerOfTheDownload expects in the downloaded file.
		byte[] answer = ("{\"retstate\":{\"retcode\":\"" + retcode + "\",\"retmsg\":\"\"},\"version\":\"1.2\",\"downloadurl\":\"" + url
				+ "\",\"force\":\"" + force + "\",\"softtype\":\"0\"}").getBytes(StandardCharsets.UTF_8);
		// The context on "/" answers every path, so any request under "/city-services/" gets this
		// same answer.
		server.createContext("/", ex -> {
			// A path ending in "stall" gets no response headers and the exchange is left open, so
			// the client keeps waiting.
			if (!ex.getRequestURI().getPath().endsWith("stall")) {
				try {
					// The delay gives a test time to act before the answer lands, for example to
					// finish the activity in offerArrivingAfterTheExitIsDropped.
					Thread.sleep(500);
				} catch (InterruptedException e) {
				}
				// A fixed length equal to the byte count sends the body with Content-Length
				// instead of chunked.
				ex.sendResponseHeaders(200, answer.length);
				try (OutputStream out = ex.getResponseBody()) {
					out.write(answer);
				}
			}
		});
		server.start();
		// From here on, the app's requests go to this server rather than the backend.
		System.setProperty("education.baseurl", "http://127.0.0.1:" + server.getAddress().getPort() + "/city-services/");
	}

	private static Dialog shownDialog() {
		// Polls because the dialog appears only after the version answer arrives on another
		// thread.
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Assumes the view with this id in the dialog is a TextView.
	 */
	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/** Runs the download service that the last broadcast started; returns the installer's Intent. */
	private Intent download() {
		// Runs queued main-looper tasks so that the service start posted from the broadcast is
		// recorded before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
		// The service runs synchronously here. The installer Activity may start later, so the next
		// line polls for it.
		assertEquals(Service.START_NOT_STICKY, Robolectric.buildService(UpdateService.class, start).create().get().onStartCommand(start, 0, 1));
		TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		return shadowOf(app).getNextStartedActivity();
	}

	private static void assertInstallerOfTheDownload(Intent installer) throws Exception {
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		// The download must land in the app's private file "mszcity.apk" and the installer must
		// point at that path.
		assertEquals(RuntimeEnvironment.getApplication().getFileStreamPath("mszcity.apk").getPath(), installer.getData().getPath());
		String file = new String(Files.readAllBytes(new File(installer.getData().getPath()).toPath()), StandardCharsets.UTF_8);
		assertTrue(file.startsWith("update package 1.2"));
	}

	@Test
	public void firstStartOffersTheNewVersionAndInstallsItsDownload() throws Exception {
		// Read before the screen opens; after the offer is accepted, the test waits for this topic
		// so that the home content has loaded too.
		String topic = HomeStartTest.newestTopic();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		Dialog offer = shownDialog();
		assertEquals(home.getString(R.string.have_new_version), text(offer, R.id.dialogCon));
		// bt1 accepts the offer and starts the download.
		offer.findViewById(R.id.bt1).performClick();
		TestSupport.waitFor(() -> TestSupport.shows(home, topic));
		assertInstallerOfTheDownload(download());
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// After the download, exactly one notification is posted.
		assertEquals(1, shadowOf(notifications).getAllNotifications().size());
	}

	@Test
	public void forcedUpdateDownloadsThenInstallsAndCloses() throws Exception {
		// With force "0", start-up goes straight to the download: no offer is clicked before the
		// installer starts and home finishes.
		versionServer("00", "0", "city-update-1.2.apk");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		assertInstallerOfTheDownload(shadowOf(app).getNextStartedActivity());
		assertTrue(home.isFinishing());
	}

	@Test
	public void failedDownloadsSaySo() throws Exception {
		// The download URL points at a file the backend does not serve, so the download fails.
		versionServer("00", "0", "missing.apk");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		TestSupport.waitFor(() -> "新版本下载失败".equals(ShadowToast.getTextOfLatestToast()));
		// A failed download leaves the home screen open.
		assertFalse(home.isFinishing());
		// The service is then run again directly, with the same URL in its "downloadurl" extra, to
		// check the notification it posts.
		Intent start = new Intent(app, UpdateService.class).putExtra("downloadurl", baseUrl.replace("city-services/", "files/") + "missing.apk");
		Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		TestSupport.waitFor(() -> {
			// Idles inside the poll so that notification updates posted to the main thread are
			// applied before each check.
			shadowOf(Looper.getMainLooper()).idle();
			// 5348 is the id the service posts its notification under. The RemoteViews is inflated
			// with apply so that its text can be read.
			Notification shown = shadowOf(notifications).getNotification(5348);
			return shown != null && "新版本下载失败".contentEquals(
					((TextView) shown.contentView.apply(app, null).findViewById(R.id.notification_text)).getText());
		});
	}

	@Test
	public void forcedUpdateExitClosesTheApp() throws Exception {
		// The stalled download never finishes, so the forced-update dialog stays on screen.
		versionServer("00", "0", "stall");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// ProgressDialog is a subclass of AlertDialog, so it has to be excluded to find the dialog
		// with the exit button.
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		AlertDialog progress = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		assertFalse(home.isFinishing());
		// The negative button exits. The app closes and firstLaunch is still true afterwards.
		progress.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
		assertTrue(AppState.firstLaunch);
	}

	@Test
	public void settingsOfferTheNewVersion() throws Exception {
		// Cleared before the settings screen opens.
		AppState.firstLaunch = false;
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// The settings check first asks for confirmation (ensure_check_update); only bt1 there
		// starts the request.
		setting.checkUpdateLayout.performClick();
		Dialog ask = shownDialog();
		assertEquals(setting.getString(R.string.ensure_check_update), text(ask, R.id.dialogCon));
		ask.findViewById(R.id.bt1).performClick();
		// The null check skips a latest dialog that has no dialogCon view, such as a progress
		// dialog, until the offer replaces it.
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialogCon) != null
				&& text(ShadowDialog.getLatestDialog(), R.id.dialogCon).equals(setting.getString(R.string.have_new_version)));
		ShadowDialog.getLatestDialog().findViewById(R.id.bt1).performClick();
		assertInstallerOfTheDownload(download());
	}

	@Test
	public void settingsSayTheVersionIsTheLatest() throws Exception {
		// retcode "01" with empty force and URL makes the settings check report the last_version
		// toast instead of an offer.
		versionServer("01", "", "");
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		setting.checkUpdateLayout.performClick();
		shownDialog().findViewById(R.id.bt1).performClick();
		TestSupport.waitFor(() -> setting.getString(R.string.last_version).equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void offerArrivingAfterTheExitIsDropped() throws Exception {
		// force "1" brings the offer dialog, but the activity is finished before the 500 ms answer
		// arrives.
		versionServer("00", "1", "city-update-1.2.apk");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.finish();
		// Wait until the progress dialog has closed, then idle, so that any offer posted after the
		// exit has had its chance to show.
		TestSupport.waitFor(() -> !home.progressDialog.isShowing());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.updateDialog.isShowing());
	}
}
