// Stand-in for ShareSDK's Java helper: the sharing service is not rebuilt, so there is nothing to prepare.
package cn.sharesdk;

public class ShareSDKUtils {

	public static void prepare() {
	}
}
