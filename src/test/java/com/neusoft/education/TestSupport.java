package com.neusoft.education;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.neusoft.education.utils.AppManager;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import start.AppLauncher;

/** Starts the backend replacement in this JVM, reads what it keeps, and drives screens under Robolectric. */
public final class TestSupport {

	public static final int PORT = Integer.getInteger("backend.port", 18080);

	private TestSupport() {
	}

	public static void startBackend() {
		backend.Backend.start(PORT);
	}

	/** A table the backend keeps, as JSON text (GET /data/module/table). */
	public static String backendTable(String module, String table) throws Exception {
		try (InputStream in = new URL("http://127.0.0.1:" + PORT + "/data/" + module + "/" + table).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Lets the main looper and the app's worker threads run until the condition holds (fails after 20 s). */
	public static void waitFor(BooleanSupplier condition) {
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		fail("timed out");
	}

	/** Runs the click with the server out of reach; the message it then shows. */
	public static String offline(Runnable click) {
		String base = System.getProperty("education.baseurl");
		System.setProperty("education.baseurl", "http://127.0.0.1:9/city-services/");
		try {
			int toasts = ShadowToast.shownToastCount();
			click.run();
			waitFor(() -> ShadowToast.shownToastCount() > toasts);
			return ShadowToast.getTextOfLatestToast();
		} finally {
			System.setProperty("education.baseurl", base);
		}
	}

	/**
	 * Waits until the app's worker threads (server answers, pages, image fetches) have ended and the screens
	 * have taken what they posted. Call it in @After before AppManager.finishAll(), so that nothing of one
	 * test reaches the next; if they don't end, it closes the screens and fails.
	 */
	public static void settle() {
		int[] quiet = { 0 };
		try {
			waitFor(() -> (quiet[0] = appWorking() || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet[0] + 1) > 1);
		} catch (AssertionError e) {
			AppManager.finishAll();
			throw new AssertionError("the app's threads still run", e);
		}
	}

	private static boolean appWorking() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			for (StackTraceElement f : t == Thread.currentThread() ? new StackTraceElement[0] : t.getStackTrace()) {
				if (f.getClassName().startsWith("com.neusoft.education.") || f.getClassName().startsWith("com.github.droidfu.")) {
					return true;
				}
			}
		}
		return false;
	}

	/** Whether a view of the screen that is shown holds exactly this text. */
	public static boolean shows(Activity activity, String text) {
		return AppLauncher.texts(activity.getWindow().getDecorView()).contains(text);
	}

	/** The screen that the given one started last (fails if none), built and set up as Android would. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		if (!type.getName().equals(intent.getComponent().getClassName())) {
			fail("started " + intent.getComponent().getClassName());
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
