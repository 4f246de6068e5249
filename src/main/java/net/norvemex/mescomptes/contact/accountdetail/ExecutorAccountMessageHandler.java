/*
 * Wraps a MessageNavigationListener so that openLink and shouldHandleRequest run on the given
 * executor instead of the caller's thread. The delegate is fixed at construction and is called
 * without a null check, so a null delegate throws NullPointerException inside the posted task.
 */
package net.norvemex.mescomptes.contact.accountdetail;

import android.webkit.WebResourceRequest;

import fr.lorveto.account.message.infrastructure.MessageNavigationListener;

import java.util.concurrent.Executor;

public final class ExecutorAccountMessageHandler implements MessageNavigationListener {
    public final MessageNavigationListener delegate;
    public final Executor executor;

    public ExecutorAccountMessageHandler(final Executor executor, final MessageNavigationListener delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void openLink(final String url) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.openLink(url);
            }
        });
    }

    @Override
    public void shouldHandleRequest(final WebResourceRequest request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.shouldHandleRequest(request);
            }
        });
    }
}
