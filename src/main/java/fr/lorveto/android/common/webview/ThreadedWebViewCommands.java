/*
 * Wraps a WebViewCommands so that loadUrl, handleRequest and handleRequestWithUrl run on the given
 * executor instead of the caller's thread. Their ordering and timing follow the executor.
 */
package fr.lorveto.android.common.webview;

import java.util.concurrent.Executor;

public final class ThreadedWebViewCommands implements WebViewCommands {

    public final Executor executor;
    public final WebViewCommands delegate;

    public ThreadedWebViewCommands(Executor executor, WebViewCommands delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void loadUrl(final String url) {
        // The argument is captured as a final so the runnable sees the value passed to this call.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.loadUrl(url);
            }
        });
    }

    @Override
    public void handleRequest(final WebViewUrl viewModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.handleRequest(viewModel);
            }
        });
    }

    @Override
    public void handleRequestWithUrl(final String url, final WebViewUrl viewModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.handleRequestWithUrl(url, viewModel);
            }
        });
    }

    @Override
    public boolean shouldOverride(final WebViewUrl viewModel) {
        // Runs synchronously on the caller's thread because the boolean answer is needed at once
        // and cannot be posted to the executor.
        return delegate.shouldOverride(viewModel);
    }
}
