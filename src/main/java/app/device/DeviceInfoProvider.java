/*
 * Reports the package name the package manager records as this app's installer, and never returns
 * null.
 */
package app.device;

import android.content.Context;

/**
 * The channel the app was installed through: the installing store's package name, or "" when
 * none is known (installed by hand).
 */
public class DeviceInfoProvider {

	public static String getChannelId(Context context) {
		String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
		// A null installer becomes "", so callers can concatenate the result without a null check.
		return installer == null ? "" : installer;
	}
}
