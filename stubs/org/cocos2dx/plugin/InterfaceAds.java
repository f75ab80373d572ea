// Stand-in for cocos2d-x plugin-x's ads plugin interface: the methods an ads plugin provides.
package org.cocos2dx.plugin;

import java.util.Hashtable;

public interface InterfaceAds {

	void configDeveloperInfo(Hashtable<String, String> info);

	void showAds(int type, int sizeEnum, int pos);

	void hideAds(int type);

	void spendPoints(int points);

	void setDebugMode(boolean debug);

	String getSDKVersion();

	String getPluginVersion();
}
