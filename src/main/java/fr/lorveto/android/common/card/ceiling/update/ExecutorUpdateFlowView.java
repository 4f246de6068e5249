/*
 * Implements the summary view as a holder. A screen sets the delegate with setValue, while
 * getDecorated hands out the wrapper itself, so every showCeilingSummary call goes through the
 * executor.
 */
package fr.lorveto.android.common.card.ceiling.update;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateResumeDisplayModel;

import java.util.concurrent.Executor;

/**
 * Main-thread wrapper for the summary view; calls made before a delegate is attached through setValue are
 * dropped.
 */
public final class ExecutorUpdateFlowView implements CardCeilingSummaryView, ValueHolder<CardCeilingSummaryView> {

  public final Executor executor;

  public CardCeilingSummaryView delegate;

  public ExecutorUpdateFlowView(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void showCeilingSummary(final CardCeilingsUpdateResumeDisplayModel model) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // The delegate is read when the executor runs the task, not when showCeilingSummary is
        // called, so a delegate attached in between still receives the model.
        if (delegate != null) {
          delegate.showCeilingSummary(model);
        }
      }
    });

  }

  @Override
  public CardCeilingSummaryView getDecorated() {
    return this;
  }

  @Override
  public void setValue(CardCeilingSummaryView cardCeilingSummaryView) {
    this.delegate = cardCeilingSummaryView;
  }
}
