/*
 * Adapts the host (Robolectric on SDK 35), not the app: ActivityThread asks this class whether an
 * intent is an SDK-sandbox activity, which needs a system context and a package-manager call that
 * Robolectric lacks, so ActivityGroup screens (LocalActivityManager) could not start their tabs.
 */
package start;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		return false;
	}
}
