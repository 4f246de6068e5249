/*
 * Decorates HubSavingsCallback: onSavingHeaderAction is posted to the executor and forwarded to
 * the attached callback, if any, when the task runs. setValue attaches or clears that callback,
 * and getDecorated returns the wrapper itself.
 */
package fr.lorveto.android.common.hubsavings.families;

import fr.lorveto.android.common.hubsavings.SavingsProfileDisplayModel;
import fr.lorveto.android.common.hubsavings.HubSavingsCallback;

import java.util.concurrent.Executor;

public final class ExecutorFamilySummaryView
    implements HubSavingsCallback, com.elnovex.executordecorator.ValueHolder<HubSavingsCallback> {

  public final Executor executor;

  /**
   * Checked when each task runs, not when the call is made; null at that moment drops the call.
   */
  public HubSavingsCallback delegate;

  public ExecutorFamilySummaryView(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void onSavingHeaderAction(final SavingsProfileDisplayModel profile) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              delegate.onSavingHeaderAction(profile);
            }
          }
        });
  }

  @Override
  public HubSavingsCallback getDecorated() {
    return this;
  }

  @Override
  public void setValue(HubSavingsCallback delegate) {
    this.delegate = delegate;
  }
}
