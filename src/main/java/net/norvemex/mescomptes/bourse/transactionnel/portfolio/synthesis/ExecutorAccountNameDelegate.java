/*
 * Wraps an AccountNamePresenter so that every call runs later on a given Executor instead of on
 * the caller's thread. Both fields are final and set once in the constructor. Each method returns
 * as soon as it has handed a Runnable to the executor, so the caller gets no result back and sees
 * no exceptions from the delegate.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.synthesis;

import fr.lorveto.android.common.account.name.AccountNamePresenter;

import java.util.concurrent.Executor;

public final class ExecutorAccountNameDelegate implements AccountNamePresenter {
  public final Executor executor;

  public final AccountNamePresenter delegate;

  public ExecutorAccountNameDelegate(Executor executor, AccountNamePresenter delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  public static AccountNamePresenter getDelegate(ExecutorAccountNameDelegate decorator) {
    return decorator.delegate;
  }

  @Override
  public void loadAccount(final String accountId) {
    // accountId is final so the anonymous Runnable can capture it. The delegate is looked up
    // through getDelegate when the task runs, not when loadAccount is called.
    executor.execute(new Runnable() {
      public void run() {
        getDelegate(ExecutorAccountNameDelegate.this).loadAccount(accountId);
      }
    });
  }

  @Override
  public void renameAccount(final String accountId, final String newName) {
    executor.execute(new Runnable() {
      public void run() {
        getDelegate(ExecutorAccountNameDelegate.this).renameAccount(accountId, newName);
      }
    });
  }
}
