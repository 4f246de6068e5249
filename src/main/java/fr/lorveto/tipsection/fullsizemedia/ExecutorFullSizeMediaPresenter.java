package fr.lorveto.tipsection.fullsizemedia;

import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaView;
import java.util.concurrent.Executor;

/**
 * Forwards {@link FullSizeMediaView} calls to the current delegate, if any, on the given {@link Executor}.
 */
public final class ExecutorFullSizeMediaPresenter implements FullSizeMediaView,
    com.elnovex.executordecorator.ValueHolder<FullSizeMediaView> {
  /**
   * Every view call is posted here. Reading delegate happens inside the task, at run time, not at
   * call time.
   */
  public final Executor executor;
  /**
   * Not final and not volatile: it is swapped through setValue() and read on the executor thread. A null
   * value means calls are silently dropped.
   */
  public FullSizeMediaView delegate;

  public ExecutorFullSizeMediaPresenter(
      Executor executor) {
    this.executor = executor;
  }

  @Override
  public FullSizeMediaView getDecorated() {
    return this;
  }

  @Override
  public void setValue(FullSizeMediaView value) {
    delegate = value;
  }

  @Override
  public void showMedia(final FullSizeMediaView.FullSizeMediaViewModel media) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // Checked at run time, so a view detached after posting is skipped.
        if (delegate != null) {
          delegate.showMedia(media);
        }
      }
    });
  }

  @Override
  public void showError() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // Same rule as showMedia: the error is dropped if no delegate is set when the task runs.
        if (delegate != null) {
          delegate.showError();
        }
      }
    });
  }
}
