// Stand-in for Apache Cordova (cordova-android framework), which the registry does not serve: only the members the shell SDK uses.
package org.apache.cordova;

import android.view.KeyEvent;
import android.view.View;

import java.util.List;

public class CordovaWebViewImpl implements CordovaWebView {

    protected final CordovaWebViewEngine engine;
    private final CordovaResourceApi resourceApi = new CordovaResourceApi();
    private final NativeToJsMessageQueue nativeToJsMessageQueue = new NativeToJsMessageQueue();
    private PluginManager pluginManager;
    private CordovaPreferences preferences;
    private CordovaInterface cordova;

    public CordovaWebViewImpl(CordovaWebViewEngine engine) {
        this.engine = engine;
    }

    public void init(CordovaInterface cordova) {
        init(cordova, new java.util.ArrayList<PluginEntry>(), new CordovaPreferences());
    }

    @Override
    public void init(CordovaInterface cordova, List<PluginEntry> pluginEntries, CordovaPreferences preferences) {
        if (this.cordova != null) {
            throw new IllegalStateException();
        }
        this.cordova = cordova;
        this.preferences = preferences;
        this.pluginManager = new PluginManager();
        engine.init(this, cordova, new EngineClient(), resourceApi, pluginManager, nativeToJsMessageQueue);
    }

    @Override
    public boolean isInitialized() {
        return cordova != null;
    }

    @Override
    public View getView() {
        return engine.getView();
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public CordovaWebViewEngine getEngine() {
        return engine;
    }

    @Override
    public CordovaResourceApi getResourceApi() {
        return resourceApi;
    }

    public CordovaPreferences getPreferences() {
        return preferences;
    }

    @Override
    public void loadUrl(String url) {
        engine.loadUrl(url, false);
    }

    @Override
    public void handleDestroy() {
        // Only destroys the engine, even before init; Cordova skips an uninitialized view and also
        // notifies plugins and loads about:blank first.
        engine.destroy();
    }

    public class EngineClient implements CordovaWebViewEngine.Client {
        @Override
        public Boolean onDispatchKeyEvent(KeyEvent event) {
            // Returns null for every key event, so no key is handled here; Cordova's client
            // handles the back and volume keys.
            return null;
        }
    }
}
