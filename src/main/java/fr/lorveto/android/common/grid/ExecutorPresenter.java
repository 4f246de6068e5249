/*
 * PresenterLifecycle wrapper that posts stop, pause and resume to an executor and runs them on the
 * delegate there, so these methods may return before the delegate has acted. getTitle is not
 * posted: it calls the delegate directly on the caller's thread.
 */
package fr.lorveto.android.common.grid;

import fr.lorveto.shared.presenter.PresenterLifecycle;

import java.util.concurrent.Executor;

public final class ExecutorPresenter implements PresenterLifecycle {
  public final Executor executor;

  public final PresenterLifecycle delegate;

  public ExecutorPresenter(Executor executor, PresenterLifecycle delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void stop() {
    // The delegate sees these calls in the order the executor runs its tasks; a serial executor
    // keeps stop, pause and resume in submission order.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.stop();
      }
    });
  }

  @Override
  public void pause() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.pause();
      }
    });
  }

  @Override
  public void resume() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.resume();
      }
    });
  }

  @Override
  public String getTitle() {
    return delegate.getTitle();
  }
}
