/*
 * Stands in for a WebViewListener that is attached later. Every listener call is posted to the
 * executor and forwarded only if a delegate is set when the runnable runs. The same object acts as
 * the ValueHolder whose setValue attaches the delegate and, through getDecorated, as the listener
 * that is handed out.
 */
package fr.lorveto.android.common.webview;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.core.entity.file.FileReference;
import fr.lorveto.android.common.webview.viewmodel.WebViewUrlViewModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

public final class DeferredWebViewListener implements WebViewListener, ValueHolder<WebViewListener> {
  public WebViewListener delegate;

  public final Executor executor;

  public DeferredWebViewListener(Executor executor) {
    this.executor = executor;
  }

  @Override
  public WebViewListener getDecorated() {
    // Returns itself, so whoever receives this listener talks to the deferred wrapper, never
    // directly to the delegate.
    return this;
  }

  @Override
  public void finish() {
    executor.execute(new Runnable() {
        @Override
        public void run() {
          // Calls made while no delegate is set are dropped, not queued. The delegate is read when
          // the runnable runs, not when finish was called.
          if (delegate != null) {
            delegate.finish();
          }
        }
      });
  }

  @Override
  public void openFile(final FileReference urlModel) {
    executor.execute(new Runnable() {
        @Override
        public void run() {
          if (delegate != null) {
            delegate.openFile(urlModel);
          }
        }
      });
  }

  @Override
  public void render(final WebViewUrlViewModel viewModel) {
    executor.execute(new Runnable() {
        @Override
        public void run() {
          if (delegate != null) {
            delegate.render(viewModel);
          }
        }
      });
  }

  @Override
  public void onError(final ErrorDisplayModel errorMessage) {
    executor.execute(new Runnable() {
        @Override
        public void run() {
          if (delegate != null) {
            delegate.onError(errorMessage);
          }
        }
      });
  }

  @Override
  public void setValue(WebViewListener value) {
    delegate = value;
  }
}
