/*
 * Holds a key and uses it to build WebViewCommands: WebViewFactory makes the presenter for that
 * key, and ThreadedWebViewCallback wraps it so its commands run on the given executor.
 */
package fr.lorveto.android.common.webview.exceptionalcommunication;

import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewFactory;

import java.util.concurrent.Executor;

public class ExceptionalCommunicationProvider {
    public final String key;

    public ExceptionalCommunicationProvider(String key) {
        this.key = key;
    }

    public WebViewCommands create(WebViewFactory factory, Executor executor) {
        return new ThreadedWebViewCallback(executor, factory.createExceptionalCommunicationPresenter(key));
    }
}
