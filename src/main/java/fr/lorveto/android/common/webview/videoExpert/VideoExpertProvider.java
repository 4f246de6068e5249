/*
 * Builds WebViewCommands by asking WebViewFactory for the video-expert presenter of the stored key
 * and wrapping it in ThreadedWebViewCommands with the given executor.
 */
package fr.lorveto.android.common.webview.videoExpert;

import fr.lorveto.android.common.webview.ThreadedWebViewCommands;
import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewFactory;

import java.util.concurrent.Executor;

public class VideoExpertProvider {
    /**
     * Fixed at construction, so every create call asks for the same key.
     */
    public final String key;
    public VideoExpertProvider(String key) {
        this.key = key;
    }
    public WebViewCommands create(WebViewFactory factory, Executor executor){
        return new ThreadedWebViewCommands(executor, factory.createVideoExpertPresenter(key));
    }
}
