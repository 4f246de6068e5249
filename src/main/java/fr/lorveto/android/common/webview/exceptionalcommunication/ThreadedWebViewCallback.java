/*
 * Decorates a WebViewCommands so that each command is posted to an Executor and the caller gets
 * control back as soon as it is queued. When the delegate runs a command, and in what order,
 * depends only on the executor passed in.
 */
package fr.lorveto.android.common.webview.exceptionalcommunication;

import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewUrl;

import java.util.concurrent.Executor;

// Runs the delegate's commands on the executor; shouldOverride answers synchronously.
public final class ThreadedWebViewCallback implements WebViewCommands {
    public final Executor executor;
    public final WebViewCommands delegate;

    public ThreadedWebViewCallback(Executor executor, WebViewCommands delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void loadUrl(final String url) {
        // The url is captured by the anonymous Runnable, so the delegate sees the value passed
        // here even though it runs later.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.loadUrl(url);
            }
        });
    }

    @Override
    public void handleRequest(final WebViewUrl webViewUrl) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.handleRequest(webViewUrl);
            }
        });
    }

    @Override
    public void handleRequestWithUrl(final String webViewUrl, final WebViewUrl originWebViewUrl) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.handleRequestWithUrl(webViewUrl, originWebViewUrl);
            }
        });
    }

    @Override
    public boolean shouldOverride(WebViewUrl url) {
        return delegate.shouldOverride(url);
    }
}
