/*
 * Drives the AdsBunion ads plugin over a freshly launched PopDots and checks the resulting windows
 * and logs. Each ads call is followed by idle(), which runs everything posted to the main looper.
 * banners() then picks the ad windows out of all window roots by their AdView class.
 */
package org.cocos2dx.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import com.baidu.mobads.AdView;

import cn.elmelor.linkdots.PopDots;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsBunionTest {

	private AdsBunion ads;

	@Before
	public void launch() {
		ads = new AdsBunion(Robolectric.buildActivity(PopDots.class).setup().get());
	}

	@Test
	public void showAdsPlacesOneBannerWhereAsked() {
		ads.showAds(0, 0, 5);
		idle();
		List<View> banners = banners();
		assertEquals(1, banners.size());
		WindowManager.LayoutParams lp = (WindowManager.LayoutParams) banners.get(0).getLayoutParams();
		// Pos 5 is bottom-left in AdsWrapper's gravity table.
		assertEquals(Gravity.BOTTOM | Gravity.LEFT, lp.gravity);
	}

	@Test
	public void hideAdsRemovesTheBanner() {
		ads.showAds(0, 0, 1);
		idle();
		ads.hideAds(0);
		idle();
		assertTrue(banners().isEmpty());
	}

	@Test
	public void bannerRequestsLeaveAtMostOneBanner() {
		ads.hideAds(0);
		idle();
		assertTrue(banners().isEmpty());

		// A type-1 request must add no window.
		ads.showAds(1, 0, 0);
		idle();
		assertTrue(banners().isEmpty());

		// Both requests are queued before a single idle. The expected result is one banner at the
		// later position, 4, which is bottom centre.
		ads.showAds(0, 0, 1);
		ads.showAds(0, 0, 4);
		idle();
		List<View> banners = banners();
		assertEquals(1, banners.size());
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
				((WindowManager.LayoutParams) banners.get(0).getLayoutParams()).gravity);
	}

	@Test
	public void debugLinesOnlyInDebugMode() {
		ads.setDebugMode(false);
		ads.showAds(1, 0, 0);
		// With debug mode off, the same request must log nothing, so the message checked below can
		// only come from the second call.
		assertTrue(ShadowLog.getLogsForTag("AdsBunion").isEmpty());

		ads.setDebugMode(true);
		ads.showAds(1, 0, 0);
		assertEquals("Now not support full screen view in admob", ShadowLog.getLogsForTag("AdsBunion").get(0).msg);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<View> banners() {
		List<View> banners = new ArrayList<>();
		for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
			View root = WindowManagerGlobal.getInstance().getRootView(name);
			// The activity's decor view is also a root, so only AdView roots count as banners.
			if (root instanceof AdView) {
				banners.add(root);
			}
		}
		return banners;
	}
}
