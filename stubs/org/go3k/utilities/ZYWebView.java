// Stand-in for the web-view helper the game's native code drives: it keeps the activity to show pages in.
package org.go3k.utilities;

import android.app.Activity;

public class ZYWebView {

	private static Activity sActivity = null;

	public static void setActivity(Activity activity) {
		sActivity = activity;
	}
}
