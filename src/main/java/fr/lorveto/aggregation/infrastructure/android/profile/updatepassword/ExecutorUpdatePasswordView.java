package fr.lorveto.aggregation.infrastructure.android.profile.updatepassword;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.aggregation.infrastructure.android.profile.AggregationProfileUpdatePasswordDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

/**
 * View decorator that is also its own holder. The delegate can be attached after construction, and
 * calls made while it is absent are dropped.
 */
public final class ExecutorUpdatePasswordView implements UpdatePasswordView, ValueHolder<UpdatePasswordView> {
  /**
   * @return the delegate of the given decorator
   */
  public static UpdatePasswordView delegate(ExecutorUpdatePasswordView view) {
    // Read inside each runnable, so a delegate set or cleared after queueing still decides what
    // happens.
    return view.delegate;
  }

  /**
   * The executor which this decorator is going to use.
   */
  public final Executor executor;

  /**
   * The delegate which this decorator will delegate to.
   */
  public UpdatePasswordView delegate;

  /**
   * No delegate is set here. Until setValue is called, every view call runs on the executor and then does
   * nothing.
   */
  public ExecutorUpdatePasswordView(Executor decoratorExecutor) {
    executor = decoratorExecutor;
  }

  @Override
  public void showPasswordValidity(final boolean newPasswordValid) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // The null check runs on the executor thread. A task queued before the view is detached is
        // discarded instead of reaching a stale view.
        if (delegate(ExecutorUpdatePasswordView.this) != null) {
          // The field is read again after the check and is not volatile. This relies on setValue and the
          // tasks running on the same thread.
          delegate(ExecutorUpdatePasswordView.this).showPasswordValidity(newPasswordValid);
        }
      }
    });
  }

  @Override
  public void showBankNotFound() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // Same null guard: a missing view silently loses the bank-not-found signal.
        if (delegate(ExecutorUpdatePasswordView.this) != null) {
          delegate(ExecutorUpdatePasswordView.this).showBankNotFound();
        }
      }
    });
  }

  @Override
  public void showBankForm(final AggregationProfileUpdatePasswordDisplayModel bank) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // The display model is passed by reference. Changes made after the call but before the
        // task runs are visible to the view.
        if (delegate(ExecutorUpdatePasswordView.this) != null) {
          delegate(ExecutorUpdatePasswordView.this).showBankForm(bank);
        }
      }
    });
  }

  @Override
  public void onPasswordUpdated() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // If no view is attached, the password-updated event is lost, not replayed when one
        // attaches later.
        if (delegate(ExecutorUpdatePasswordView.this) != null) {
          delegate(ExecutorUpdatePasswordView.this).onPasswordUpdated();
        }
      }
    });
  }

  @Override
  public void showError(final ErrorDisplayModel error) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // Errors are dropped the same way when no view is attached.
        if (delegate(ExecutorUpdatePasswordView.this) != null) {
          delegate(ExecutorUpdatePasswordView.this).showError(error);
        }
      }
    });
  }

  /**
   * Returns the decorator itself, so callers talk to the executor-backed wrapper and not the raw
   * delegate.
   */
  @Override
  public UpdatePasswordView getDecorated() {
    return this;
  }

  @Override
  public void setValue(UpdatePasswordView delegate) {
    this.delegate = delegate;
  }
}
