package fr.lorveto.android.common.authentication.verifypassword;

import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

/**
 * Forwards view calls on the given executor; calls are dropped while no view is attached.
 */
public final class VerifyPasswordViewDelegate implements VerifyPasswordView, com.elnovex.executordecorator.ValueHolder<VerifyPasswordView> {
  /**
   * View calls are queued here, normally on the main thread.
   */
  private final Executor executor;

  /**
   * Set through setValue; stays null until a real view is attached.
   */
  private VerifyPasswordView delegate;

  public VerifyPasswordViewDelegate(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void showResult(final String title, final String text) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // Checked inside the task, so a view detached between queueing and running gets no call.
        if (delegate != null) {
          delegate.showResult(title, text);
        }
      }
    });
  }

  @Override
  public void showError(final ErrorDisplayModel errorDisplayModel) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.showError(errorDisplayModel);
        }
      }
    });
  }


  @Override
  public void setValue(VerifyPasswordView view) {
    // Passing null detaches the view; queued calls made after that are dropped.
    delegate = view;
  }

  @Override
  public VerifyPasswordView getDecorated() {
    // Returns itself so callers always go through the executor and null check.
    return this;
  }
}
