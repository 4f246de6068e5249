// Stand-in for Apache Cordova (cordova-android framework), which the registry does not serve: only the members the shell SDK uses.
package org.apache.cordova;

import android.app.Activity;

public class Config {

    private static ConfigXmlParser parser;

    public static void init(Activity action) {
        parser = new ConfigXmlParser();
        parser.parse(action);
    }

    public static CordovaPreferences getPreferences() {
        return parser == null ? null : parser.getPreferences();
    }
}
