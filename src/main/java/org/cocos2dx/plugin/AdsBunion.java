/*
 * Shows and hides a Baidu banner ad for the cocos2dx ads plugin interface. showAds and hideAds
 * dispatch on the ad type: type 0 drives the banner, type 1 only writes a debug log, and other
 * values do nothing. The banner work runs in runnables passed to PluginWrapper.runOnMainThread.
 * Those runnables share adView and the lazily fetched mWm, and a new banner replaces any banner
 * already shown.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.WindowManager;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import java.util.Hashtable;
import java.util.Set;

import org.json.JSONObject;

/**
 * @brief : 该类实现了百度广告插件
 */

public class AdsBunion implements InterfaceAds {

	/*
	 * 定义runtime变量
	 */
	private static final String LOG_TAG = "AdsBunion";

	/**
	 * Static and reassigned by every constructor call, so it holds the Activity of the latest
	 * instance; a non-Activity context fails the cast with ClassCastException.
	 */
	private static Activity mContext = null;
	/**
	 * Gates LogD only; LogE always logs.
	 */
	private static boolean bDebug = false;
	private static AdsBunion mAdapter = null;

	/*
	 * 相关变量
	 */
	private AdView adView = null;
	private String mPublishID = "";
	private Set<String> mTestDevices = null;
	private WindowManager mWm = null;

	/*
	 * 接口函数实现
	 */
	public AdsBunion(Context context) {
		mContext = (Activity) context;
		mAdapter = this;
	}

	@Override
	public void configDeveloperInfo(Hashtable<String, String> info) {
		return;
	}

	/**
	 * Logs to logcat and also prints the stack trace, so each error appears twice.
	 */
	protected static void LogE(String msg, Exception e) {
		Log.e(LOG_TAG, msg, e);
		e.printStackTrace();
	}

	protected static void LogD(String msg) {
		if (bDebug) {
			Log.d(LOG_TAG, msg);
		}
	}

	@Override
	public void showAds(final int type, final int sizeEnum, final int pos) {
		// sizeEnum and pos are forwarded only for the banner case.
		switch (type) {
		// 横幅广告
		case 0:
			showBannerAd(sizeEnum, pos);
			break;
		// 全屏广告
		case 1:
			LogD("Now not support full screen view in admob");
			break;
		}

		return;
	}

	@Override
	public void hideAds(final int type) {
		switch (type) {
		// 横幅广告
		case 0:
			hideBannerAd();
			break;
		// 全屏广告
		case 1:
			break;
		}

		return;
	}

	@Override
	public void spendPoints(int points) {
		return;
	}

	@Override
	public void setDebugMode(boolean debug) {
		bDebug = debug;
	}

	@Override
	public String getSDKVersion() {
		return "2.1";
	}

	@Override
	public String getPluginVersion() {
		return "0.1";
	}

	private void showBannerAd(int sizeEnum, int pos) {
		// The view changes happen inside this runnable rather than on the caller's thread.
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// adView is non-null only after it was added at 192, and mWm is set before that,
				// so removing here cannot hit a null mWm.
				if (adView != null) {
					mWm.removeView(adView);
				}
				adView = new AdView(mContext);

				adView.setListener(new AdViewListener() {

				    // 广告条被点击
				    public void onAdClick(JSONObject arg0) {
				        Log.w("", "onAdClick " + arg0.toString());
				    }

				    // 广告请求失败
				    public void onAdFailed(String reason) {
				        Log.w("", "onAdFailed " + reason);
				    }

				    // 广告请求成功
				    public void onAdReady(AdView adView) {
				        Log.w("", "onAdReady " + adView);
				    }

				    // 广告条展示时被调用
				    public void onAdShow(JSONObject info) {
				        Log.w("", "onAdShow " + info.toString());
				    }

				    // 广告切换时被调用
				    @Override
				    public void onAdSwitch() {
				        Log.w("", "onAdSwitch");
				    }

				    // 视频开始播放时被调用
				    @Override
				    public void onVideoStart() {
				        Log.w("", "onVideoStart");
				    }

				    // 视频播放完成后被调用
				    @Override
				    public void onVideoFinish() {
				        Log.w("", "onVideoFinish");
				    }

				    //此方法会在点击"查看详情"按钮后被调用
				    @Override
				    public void onVideoClickAd() { 
				        Log.w("", "onVideoFinish");
				    }

				    //此方法会在点击"跳过"按钮后被调用
				    @Override
				    public void onVideoClickClose() { 
				        Log.w("", "onVideoFinish");
				    }

				    //此方法会在点击"重新播放"按钮后被调用
				    @Override
				    public void onVideoClickReplay() { 
				        Log.w("", "onVideoFinish");
				    }

				    //视频播放出错时被调用
				    @Override
				    public void onVideoError() { 
				        Log.w("", "onVideoFinish");
				    }
				});
				// The WindowManager is fetched on the first show and reused after that.
				if (mWm == null) {
					mWm = (WindowManager) mContext
							.getSystemService(Context.WINDOW_SERVICE);
				}
				// pos is passed to AdsWrapper to choose the banner's placement.
				AdsWrapper.addAdView(mWm, adView, pos);

			}
		});
		return;
	}

	private void hideBannerAd() {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// A hide before any show, or two hides in a row, finds adView null and does
				// nothing.
				if (adView != null) {
					if (mWm != null) {
						mWm.removeView(adView);
					}
					// Clearing the field stops the next show from trying to remove a view that is
					// already gone.
					adView = null;
				}
			}
		});
	}

}
