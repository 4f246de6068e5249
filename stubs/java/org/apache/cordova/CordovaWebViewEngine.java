// Stand-in for Apache Cordova (cordova-android framework), which the registry does not serve: only the members the shell SDK uses.
package org.apache.cordova;

import android.view.KeyEvent;
import android.view.View;

public interface CordovaWebViewEngine {

    void init(CordovaWebView parentWebView, CordovaInterface cordova, Client client, CordovaResourceApi resourceApi,
              PluginManager pluginManager, NativeToJsMessageQueue nativeToJsMessageQueue);

    CordovaWebView getCordovaWebView();

    View getView();

    void loadUrl(String url, boolean clearNavigationHistory);

    boolean canGoBack();

    boolean goBack();

    void destroy();

    interface Client {
        Boolean onDispatchKeyEvent(KeyEvent event);
    }
}
