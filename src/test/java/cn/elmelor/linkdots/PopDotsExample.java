/*
 * Starts the real PopDots activity in Robolectric, wraps it in the AdsBunion plugin, and prints
 * what ends up on screen instead of asserting anything. Each group of ads calls is followed by
 * idling the main looper, so that anything those calls posted to it has run before printWindows
 * lists the windows.
 */
package cn.elmelor.linkdots;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import org.cocos2dx.plugin.AdsBunion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: launches the game under Robolectric, then shows and hides the banner as the ads host does. */
@RunWith(RobolectricTestRunner.class)
public class PopDotsExample {

	@Test
	public void run() {
		PopDots game = Robolectric.buildActivity(PopDots.class).setup().get();
		ViewGroup content = game.findViewById(android.R.id.content);
		System.out.println("Launched " + game.getClass().getName() + "; the screen holds " + content.getChildAt(0));

		AdsBunion ads = new AdsBunion(game);
		ads.setDebugMode(true);
		System.out.println("Ads plugin " + ads.getPluginVersion() + ", SDK " + ads.getSDKVersion());
		// The tests expect a type-1 request to add no window and, with debug mode on, to log that
		// full screen is not supported; that line is read back at the end. Pos 4 in the next call
		// is bottom centre in AdsWrapper's gravity table.
		ads.showAds(1, 0, 0);
		ads.showAds(0, 0, 4);
		shadowOf(Looper.getMainLooper()).idle();
		printWindows("Banner shown at the bottom");
		ads.hideAds(0);
		shadowOf(Looper.getMainLooper()).idle();
		printWindows("Banner hidden");
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdsBunion")) {
			System.out.println("AdsBunion log: " + item.msg);
		}
	}

	private static void printWindows(String title) {
		System.out.println(title + "; windows:");
		// Every window root registered with WindowManagerGlobal is listed, including the
		// activity's own decor view, so a banner shows up as an extra entry.
		for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
			View root = WindowManagerGlobal.getInstance().getRootView(name);
			WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
			System.out.println("  " + root.getClass().getSimpleName() + " " + root.getWidth() + "x" + root.getHeight()
					+ ", placed " + Gravity.toString(lp.gravity));
		}
	}
}
