/*
 * Decorates a WebViewCommands so that the three void commands run as Runnables on an Executor
 * rather than on the caller's thread. shouldOverride still runs on the caller's thread. Each call
 * is queued as its own task, so the order in which the delegate sees calls depends on the
 * executor: a serial executor keeps call order.
 */
package fr.lorveto.android.common.webview.arbitration;

import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewUrl;

import java.util.concurrent.Executor;

public final class ExecutorBridge implements WebViewCommands {

  public final Executor executor;
  public final WebViewCommands delegate;

  public ExecutorBridge(Executor executor, WebViewCommands delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void loadUrl(final String url) {
    // The arguments are final so the anonymous Runnable can capture them. The method returns
    // before the delegate runs.
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            delegate.loadUrl(url);
          }
        });
  }

  @Override
  public void handleRequest(final WebViewUrl url) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            delegate.handleRequest(url);
          }
        });
  }

  @Override
  public void handleRequestWithUrl(final String activityUrl, final WebViewUrl webViewUrl) {
    executor.execute(
            new Runnable() {
              @Override
              public void run() {
                delegate.handleRequestWithUrl(activityUrl, webViewUrl);
              }
            });
  }

  @Override
  public boolean shouldOverride(final WebViewUrl url) {
    // Called directly, as the caller needs the result.
    return delegate.shouldOverride(url);
  }
}
