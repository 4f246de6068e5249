/*
 * Acts as an AccountNameView that posts each call to an Executor and passes it on to whichever
 * view is set at the moment the task runs. As a ValueHolder it accepts that view through setValue,
 * and getDecorated hands out this decorator itself. Callers can therefore keep one stable view
 * reference while the real view is attached, swapped or cleared. For example, if
 * showAccountName("A1", "Main") is posted while delegate is null and setValue(view) runs before
 * the task does, view still receives the call.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.synthesis;

import fr.lorveto.android.common.account.name.AccountNameView;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

public final class NullSafeAccountNameDecorator implements AccountNameView,
    com.elnovex.executordecorator.ValueHolder<AccountNameView> {
  public final Executor executor;

  /**
   * Not final: set through setValue and may be null before a view is attached or after it is cleared.
   */
  public AccountNameView delegate;

  public NullSafeAccountNameDecorator(Executor executor) {
    this.executor = executor;
  }

  public static AccountNameView getDelegate(NullSafeAccountNameDecorator decorator) {
    return decorator.delegate;
  }

  @Override
  public AccountNameView getDecorated() {
    // Returns the decorator rather than the held delegate, so callers always go through the
    // executor and the null check.
    return this;
  }

  @Override
  public void setValue(AccountNameView delegate) {
    this.delegate = delegate;
  }

  @Override
  public void showError(final ErrorDisplayModel error) {
    executor.execute(new Runnable() {
      public void run() {
        // The delegate is read when the task runs. If it is null at that point the call is dropped
        // without being queued again, so messages sent before a view is set, or after it is
        // cleared, are lost.
        if (getDelegate(NullSafeAccountNameDecorator.this) != null) {
          getDelegate(NullSafeAccountNameDecorator.this).showError(error);
        }
      }
    });
  }

  @Override
  public void showAccountName(final String accountId, final String accountName) {
    executor.execute(new Runnable() {
      public void run() {
        if (getDelegate(NullSafeAccountNameDecorator.this) != null) {
          getDelegate(NullSafeAccountNameDecorator.this).showAccountName(accountId, accountName);
        }
      }
    });
  }

  @Override
  public void showRenameSuccess(final String name) {
    executor.execute(new Runnable() {
      public void run() {
        // The same run-time null check as in the other show methods: with no view set, the rename
        // success message is discarded.
        if (getDelegate(NullSafeAccountNameDecorator.this) != null) {
          getDelegate(NullSafeAccountNameDecorator.this).showRenameSuccess(name);
        }
      }
    });
  }
}
