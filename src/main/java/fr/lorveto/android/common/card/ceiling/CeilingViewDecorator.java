/*
 * Stands in for the ceiling screen: the presenter calls showCeilings and showError on it, and each
 * call is posted to the executor. Only when the task runs is the call forwarded to the view stored
 * by setValue; with no view attached it is dropped, not queued.
 */
package fr.lorveto.android.common.card.ceiling;

import fr.lorveto.shared.error.ErrorDisplayModel;
import java.util.concurrent.Executor;

public final class CeilingViewDecorator implements CardCeilingView, com.elnovex.executordecorator.ValueHolder<CardCeilingView> {
  public final Executor executor;

  /**
   * Stays null until setValue() is called; it is not final so a view can be attached and removed again.
   */
  public CardCeilingView delegate;

  public CeilingViewDecorator(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void showCeilings(final CardCeilingsDisplayModel ceilings) {
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        // Checked inside the task, not at call time, so a view detached before the task runs never
        // receives the call.
        if (delegate != null) {
          delegate.showCeilings(ceilings);
        }
      }
    });
  }

  @Override
  public void showError(final ErrorDisplayModel error) {
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.showError(error);
        }
      }
    });
  }

  @Override
  public CardCeilingView getDecorated() {
    return this;
  }

  @Override
  public void setValue(CardCeilingView value) {
    delegate = value;
  }
}
