/*
 * The start: launches the app as Android would, under Robolectric, its host. It starts the backend
 * replacement, builds the launcher Activity that the manifest names, lets it run until the home
 * screen shows its data, then prints the texts on the screen and writes a screenshot to
 * target/home.png. Run it with: mvn -q test -Dtest=AppLauncher
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		backend.Backend.start(Integer.getInteger("backend.port", 18080));
		Activity home = launchHome();
		for (String text : texts(home.getWindow().getDecorView())) {
			System.out.println(text);
		}
		screenshot(home, "target/home.png");
	}

	/** Builds the manifest's launcher Activity and runs it until the home list or a new message shows. */
	public static Activity launchHome() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		int toasts = ShadowToast.shownToastCount();
		Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
		for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			drawFrame(activity);
			dismissUpdateOffer();
			if (hasText(activity.getWindow().getDecorView(), "homeTopTit") || ShadowToast.shownToastCount() > toasts) {
				break;
			}
			Thread.sleep(100);
		}
		// the start picture fades out over the next seconds
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			drawFrame(activity);
		}
		return activity;
	}

	/** A first start may offer a newer version: the user chooses "later". */
	private static void dismissUpdateOffer() {
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			View later = dialog.findViewById(com.neusoft.education.R.id.bt3);
			if (later != null && later.getVisibility() == View.VISIBLE) {
				later.performClick();
			}
		}
	}

	private static boolean hasText(View root, String idName) {
		for (View v : views(root)) {
			if (v instanceof TextView && v.getId() > 0 && v.isShown()
					&& idName.equals(root.getResources().getResourceEntryName(v.getId()))
					&& ((TextView) v).getText().length() > 0) {
				return true;
			}
		}
		return false;
	}

	/** The texts the screen shows, in layout order. */
	public static List<String> texts(View root) {
		List<String> texts = new ArrayList<>();
		for (View v : views(root)) {
			if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
				texts.add(((TextView) v).getText().toString());
			}
		}
		return texts;
	}

	private static List<View> views(View root) {
		List<View> all = new ArrayList<>();
		all.add(root);
		for (int i = 0; i < all.size(); i++) {
			if (all.get(i) instanceof ViewGroup) {
				ViewGroup group = (ViewGroup) all.get(i);
				for (int j = 0; j < group.getChildCount(); j++) {
					all.add(group.getChildAt(j));
				}
			}
		}
		return all;
	}

	/** Draws the screen once, as the display does each frame (this runs view animations). */
	public static Bitmap drawFrame(Activity activity) {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
				Bitmap.Config.ARGB_8888);
		ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime",
				SystemClock.uptimeMillis());
		root.draw(new Canvas(bitmap));
		return bitmap;
	}

	public static void screenshot(Activity activity, String file) throws Exception {
		Bitmap bitmap = drawFrame(activity);
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
