/*
 * Forwards updateCeiling to another CeilingListener on the given Executor, so the caller returns
 * without waiting; the card id and flag are captured as they were at call time.
 */
package fr.lorveto.android.common.card.ceiling;

import java.util.concurrent.Executor;

public final class ExecutorCeilingListener implements CeilingListener {
  public final Executor executor;

  public final CeilingListener delegate;

  public ExecutorCeilingListener(Executor executor, CeilingListener delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void updateCeiling(final String cardId, final boolean enabled) {
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.updateCeiling(cardId, enabled);
      }
    });
  }
}
