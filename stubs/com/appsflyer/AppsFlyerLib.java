// Stand-in for the install-tracking SDK, which can't be had here: it sends nothing.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
	public static void setAppsFlyerKey(String key) {
	}

	public static void sendTracking(Context context) {
	}
}
