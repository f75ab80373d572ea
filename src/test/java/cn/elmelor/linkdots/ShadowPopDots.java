/*
 * Replaces PopDots' native returnPhotoBytes under Robolectric, so the test JVM records each call's
 * arguments instead of needing the game's library.
 */
package cn.elmelor.linkdots;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Records what PopDots hands to the game's native code, which is not rebuilt. */
@Implements(PopDots.class)
public class ShadowPopDots extends ShadowActivity {

	/**
	 * This list is static and shared by every test; PopDotsTest clears it.
	 */
	static final List<Object[]> photos = new ArrayList<>();

	@Implementation
	protected static void returnPhotoBytes(int width, int height, byte[] bytes, int len, boolean empty) {
		photos.add(new Object[] {width, height, bytes, len, empty});
	}
}
