// Stand-in for cocos2d-x plugin-x's AdsWrapper: adds an ad view as its own window at a screen position.
package org.cocos2dx.plugin;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class AdsWrapper {

	// Indexed by pos: centre, top, top-left, top-right, bottom, bottom-left, bottom-right.
	private static final int[] GRAVITY = {
		Gravity.CENTER,
		Gravity.TOP | Gravity.CENTER_HORIZONTAL, Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT,
		Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.RIGHT,
	};

	public static void addAdView(WindowManager wm, View adView, int pos) {
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// The game keeps its touches and focus outside the ad.
		lp.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		// A pos outside 0 to 6 throws ArrayIndexOutOfBoundsException here, whereas plugin-x's
		// switch leaves the gravity unset.
		lp.gravity = GRAVITY[pos];
		wm.addView(adView, lp);
	}
}
