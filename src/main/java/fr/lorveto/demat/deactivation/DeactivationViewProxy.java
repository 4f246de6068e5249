/*
 * Lets callers make view calls whether or not a real view is attached: each call is queued on the
 * executor and, when it runs, forwarded to whatever delegate setValue last stored, or dropped if
 * there is none.
 */
package fr.lorveto.demat.deactivation;

import java.util.concurrent.Executor;

import com.elnovex.executordecorator.ValueHolder;
import fr.lorveto.demat.deactivation.infrastructure.DeactivationView;

// Forwards view calls on the executor to the current delegate, if one is set.
public final class DeactivationViewProxy implements DeactivationView, ValueHolder<DeactivationView> {
  /**
   * Not final, because setValue() swaps it; null means no view is attached.
   */
  public DeactivationView delegate;

  public final Executor executor;

  public DeactivationViewProxy(Executor executor) {
    this.executor = executor;
  }

  @Override
  public DeactivationView getDecorated() {
    // Returning this makes the holder and the view one object, so whoever receives the decorated
    // view is talking to this proxy.
    return this;
  }

  @Override
  public void setValue(DeactivationView value) {
    delegate = value;
  }

  @Override
  public void showSuccess() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // delegate is read when the task runs, not when showSuccess is called, so a view detached
        // in between misses the call.
        if (delegate != null) {
          delegate.showSuccess();
        }
      }
    });
  }

  @Override
  public void showErrorMessage(final int messageId) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.showErrorMessage(messageId);
        }
      }
    });
  }

  @Override
  public void showFailure() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.showFailure();
        }
      }
    });
  }

  @Override
  public void showNetworkError() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.showNetworkError();
        }
      }
    });
  }
}
