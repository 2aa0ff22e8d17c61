/*
 * Resolves a drawable's resource id by name in the app's package; a null name gives 0.
 */
package com.zenbevio.androidnotifications;

import android.content.Context;

public class UnityNotificationUtilities {

	public static int findResourceIdInContextByName(Context context, String name) {
		return name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
