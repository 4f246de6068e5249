/*
 * Decorates an ActivationView so that every view callback is posted to an Executor and forwarded
 * there to a view attached later through setValue. It is both the view and its own ValueHolder.
 * The delegate is read when each task runs, not when it is posted.
 */
package fr.lorveto.android.common.phonenumber.activation;

import com.elnovex.executordecorator.ValueHolder;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

public final class ExecutorActivationView implements ActivationView, ValueHolder<ActivationView> {
  public final Executor executor;
  /**
   * Not final: it is null until setValue attaches a view and can be replaced afterwards. Calls
   * made while it is null are dropped silently.
   */
  public ActivationView delegate;

  public ExecutorActivationView(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void setValue(ActivationView activationView) {
    this.delegate = activationView;
  }

  @Override
  public ActivationView getDecorated() {
    // Returns the wrapper itself rather than delegate, so the holder never hands out the real
    // view.
    return this;
  }

  @Override
  public void showNetworkError(final ErrorDisplayModel errorString) {
    executor.execute(new Runnable() {
      public void run() {
        // For example, if showNetworkError is posted and setValue(view) runs before the executor
        // reaches the task, view still receives the error, because the check happens here when the
        // task runs.
        if (delegate != null) {
          delegate.showNetworkError(errorString);
        }
      }
    });
  }

  @Override
  public void displayPhoneNumber(final String phoneNumber) {
    executor.execute(new Runnable() {
      public void run() {
        if (delegate != null) {
          delegate.displayPhoneNumber(phoneNumber);
        }
      }
    });
  }

  @Override
  public void showActivationSuccess() {
    executor.execute(new Runnable() {
      public void run() {
        if (delegate != null) {
          delegate.showActivationSuccess();
        }
      }
    });
  }

  @Override
  public void showRepositoryError(final ErrorDisplayModel errorDisplayModel) {
    executor.execute(new Runnable() {
      public void run() {
        if (delegate != null) {
          delegate.showRepositoryError(errorDisplayModel);
        }
      }
    });
  }

  @Override
  public void showValidationError(final ErrorDisplayModel validationError) {
    executor.execute(new Runnable() {
      public void run() {
        if (delegate != null) {
          delegate.showValidationError(validationError);
        }
      }
    });
  }

  @Override
  public void promptPhoneNumberUpdate(final String phoneNumber) {
    executor.execute(new Runnable() {
      public void run() {
        if (delegate != null) {
          delegate.promptPhoneNumberUpdate(phoneNumber);
        }
      }
    });
  }

  @Override
  public void showFingerprintDialog() {
    executor.execute(new Runnable() {
      public void run() {
        if (delegate != null) {
          delegate.showFingerprintDialog();
        }
      }
    });
  }
}
