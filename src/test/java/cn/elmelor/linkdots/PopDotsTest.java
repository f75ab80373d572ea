/*
 * Checks the Java side of PopDots under Robolectric: the launch wiring into the engine stubs, the
 * image-picker intent, how a picked photo is decoded and handed to native code, and the store
 * link. ShadowPopDots stands in for the native entry point, so each hand-off is read back from its
 * static photos list. Every picker round trip goes through answerPicker, which starts the pick and
 * then feeds a result back.
 */
package cn.elmelor.linkdots;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Native graphics mode makes Bitmap encode and decode real pixels, which the PNG round trip in the
 * photo test needs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPopDots.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PopDotsTest {

	private PopDots activity;

	@Before
	public void launch() {
		// photos is static and outlives each test, so it is emptied before every launch; otherwise
		// the counts would include records from earlier tests.
		ShadowPopDots.photos.clear();
		activity = Robolectric.buildActivity(PopDots.class).setup().get();
	}

	@Test
	public void launchShowsTheGameViewAndHandsTheActivityToTheEngine() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertSame(activity, Cocos2dxActivity.getContext());
	}

	@Test
	public void pickOnNativeAsksForAnImage() {
		PopDots.pickOnNative();
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
		assertEquals("image/*", started.intent.getType());
		assertEquals(1, started.requestCode);
	}

	@Test
	public void pickedPhotoReachesTheGameAsPixels() throws Exception {
		Bitmap picked = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
		picked.setPixel(0, 0, Color.RED);
		picked.setPixel(1, 0, Color.BLUE);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		picked.compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri uri = Uri.parse("content://photos/1");
		shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));

		answerPicker(Activity.RESULT_OK, new Intent().setData(uri));

		assertEquals(1, ShadowPopDots.photos.size());
		Object[] sent = ShadowPopDots.photos.get(0);
		// The record order is width, height, pixel bytes, length and empty flag. A 2x1 ARGB_8888
		// image is 2 pixels times 4 bytes, so the length is 8.
		assertEquals(2, sent[0]);
		assertEquals(1, sent[1]);
		assertEquals(8, sent[3]);
		assertEquals(false, sent[4]);
		// The expected bytes come from the source bitmap's raw buffer, so the decoded pixels must
		// match the original byte for byte.
		ByteBuffer colours = ByteBuffer.allocate(8);
		picked.copyPixelsToBuffer(colours);
		assertArrayEquals(colours.array(), (byte[]) sent[2]);
	}

	@Test
	public void pickerResultsWithoutAPhoto() {
		answerPicker(Activity.RESULT_CANCELED, null);
		assertEquals(1, ShadowPopDots.photos.size());
		assertArrayEquals(new Object[] {0, 0, null, 0, true}, ShadowPopDots.photos.get(0));

		// These are three more failure cases: OK with no intent, a file that does not exist, and a
		// stream that is not an image. Each must send the same empty record as a cancel.
		answerPicker(Activity.RESULT_OK, null);
		answerPicker(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("missing.png"))));
		Uri notAnImage = Uri.parse("content://photos/2");
		shadowOf(activity.getContentResolver()).registerInputStream(notAnImage, new ByteArrayInputStream(new byte[] {1, 2, 3}));
		answerPicker(Activity.RESULT_OK, new Intent().setData(notAnImage));
		assertEquals(4, ShadowPopDots.photos.size());
		for (Object[] sent : ShadowPopDots.photos) {
			assertArrayEquals(new Object[] {0, 0, null, 0, true}, sent);
		}
	}

	@Test
	public void goToAppMarketOpensTheStorePage() {
		PopDots.goToAppMarket();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("market://details?id=cn.elmelor.spell"), started.getData());
	}

	/**
	 * The pick is started first so that the shadow holds a pending for-result intent.
	 * receiveResult then delivers the answer to onActivityResult under that intent's request code.
	 */
	private void answerPicker(int resultCode, Intent data) {
		PopDots.pickOnNative();
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(pick, resultCode, data);
	}
}
