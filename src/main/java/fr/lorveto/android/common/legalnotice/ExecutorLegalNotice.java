/*
 * Wraps a LegalNoticeContract so that both openLegalNotice and load are posted to the given
 * executor instead of being invoked directly. The delegate receives them in whatever order that
 * executor runs them.
 */
package fr.lorveto.android.common.legalnotice;

import java.util.concurrent.Executor;

public final class ExecutorLegalNotice implements LegalNoticeContract {
  public final Executor executor;

  public final LegalNoticeContract delegate;

  public ExecutorLegalNotice(Executor executor, LegalNoticeContract delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void openLegalNotice() {
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.openLegalNotice();
      }
    });
  }

  @Override
  public void load() {
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.load();
      }
    });
  }
}
