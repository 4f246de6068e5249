// Stand-in for Apache Cordova (cordova-android framework), which the registry does not serve: only the members the shell SDK uses.
package org.apache.cordova;

import android.view.View;

import java.util.List;

public interface CordovaWebView {

    void init(CordovaInterface cordova, List<PluginEntry> pluginEntries, CordovaPreferences preferences);

    boolean isInitialized();

    View getView();

    PluginManager getPluginManager();

    CordovaWebViewEngine getEngine();

    CordovaResourceApi getResourceApi();

    void loadUrl(String url);

    void handleDestroy();
}
