// Stand-in for cocos2d-x plugin-x's PluginWrapper: keeps the game activity's main thread for the plugins.
package org.cocos2dx.plugin;

import android.app.Activity;
import android.os.Handler;

public class PluginWrapper {

	private static Handler sMainThreadHandler = null;

	public static void init(Activity activity) {
		sMainThreadHandler = new Handler(activity.getMainLooper());
	}

	public static void runOnMainThread(Runnable r) {
		sMainThreadHandler.post(r);
	}
}
