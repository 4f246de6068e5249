/*
 * Decorator that submits each ChoiceNavigator call to an Executor as a Runnable that forwards to
 * the delegate. When and on which thread the delegate runs depends entirely on that executor.
 */
package net.norvemex.mescomptes.oppodebit.choice;

import java.util.concurrent.Executor;

import fr.lorveto.android.common.oppodebit.choice.ChoiceNavigator;

public final class ExecutorChoicePresenter implements ChoiceNavigator {
  public final Executor executor;

  public final ChoiceNavigator delegate;

  public ExecutorChoicePresenter(Executor executor, ChoiceNavigator delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void onNext() {
    executor.execute(new Runnable() { @Override
    public void run() { delegate.onNext(); } });
  }

  @Override
  public void showMessage(final String message) {
    executor.execute(new Runnable() { @Override
    public void run() { delegate.showMessage(message); } });
  }
}
