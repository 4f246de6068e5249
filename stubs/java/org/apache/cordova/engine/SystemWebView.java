// Stand-in for Apache Cordova (cordova-android framework), which the registry does not serve: only the members the shell SDK uses.
package org.apache.cordova.engine;

import android.content.Context;
import android.webkit.WebView;

public class SystemWebView extends WebView {

    public SystemWebView(Context context) {
        super(context);
    }
}
