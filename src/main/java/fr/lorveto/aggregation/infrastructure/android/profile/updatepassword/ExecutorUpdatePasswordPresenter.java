/*
 * Moves each update-password action off the caller's thread. Every call captures its arguments in
 * a Runnable, posts it to the executor and returns, and the delegate does the work when the
 * executor runs the task. Both fields are final and set only in the constructor, so every call
 * goes to the same delegate through the same executor.
 */
package fr.lorveto.aggregation.infrastructure.android.profile.updatepassword;

import java.util.concurrent.Executor;

public final class ExecutorUpdatePasswordPresenter implements UpdatePasswordActions {
  /**
   * @return the delegate of the given decorator
   */
  public static UpdatePasswordActions delegate(ExecutorUpdatePasswordPresenter presenter) {
    // Static read of the field; the Runnables call it with the outer instance to reach the
    // delegate.
    return presenter.delegate;
  }

  /**
   * The executor which this decorator is going to use.
   */
  public final Executor executor;

  /**
   * The delegate which this decorator will delegate to.
   */
  public final UpdatePasswordActions delegate;

  public ExecutorUpdatePasswordPresenter(Executor decoratorExecutor,
      UpdatePasswordActions decoratorDelegate) {
    executor = decoratorExecutor;
    delegate = decoratorDelegate;
  }

  @Override
  public void loadBankForm(final String bankId) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // Runs wherever the executor runs the task, so an exception from the delegate is raised on
        // that thread, not in the caller of loadBankForm.
        delegate(ExecutorUpdatePasswordPresenter.this).loadBankForm(bankId);
      }
    });
  }

  @Override
  public void validatePassword(final String oldPassword, final String newPassword) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate(ExecutorUpdatePasswordPresenter.this).validatePassword(oldPassword, newPassword);
      }
    });
  }

  @Override
  public void updatePassword(final String bankId, final String newPassword) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate(ExecutorUpdatePasswordPresenter.this).updatePassword(bankId, newPassword);
      }
    });
  }
}
