/*
 * HubSavingsView decorator that runs each view call on an executor and forwards it to a view
 * attached later through setValue. It can be built and handed out through getDecorated before the
 * real view exists. The delegate is read inside each task when the executor runs it, not when the
 * call is posted. Attaching or detaching between posting and running therefore decides whether the
 * call reaches a view.
 */
package fr.lorveto.android.common.hubsavings.accountspecifications;

import fr.lorveto.android.common.hubsavings.HubSavingsView;
import fr.lorveto.android.common.specification.displaymodel.AccountInfoDisplayModel;
import fr.lorveto.android.common.specification.displaymodel.AccountSpecificationDisplayModel;
import fr.lorveto.android.common.specification.displaymodel.AccountSpecificationGroupDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutorHubSavingsView implements HubSavingsView,
    com.elnovex.executordecorator.ValueHolder<HubSavingsView> {
  public final Executor executor;

  /**
   * Null until setValue is called. Calls arriving while it is null are dropped silently.
   */
  public HubSavingsView delegate;

  public ExecutorHubSavingsView(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void setValue(HubSavingsView value) {
    // Setting null detaches the view, and tasks still queued then skip their call.
    delegate = value;
  }

  // Callers get this executor-bound wrapper, not the wrapped view
  @Override
  public HubSavingsView getDecorated() {
    return this;
  }
  
  /**
   * The arguments, lists included, are captured as references, so changes the caller makes before
   * the task runs are what the view receives.
   */
  @Override
  public void showHubSavings(
      final AccountInfoDisplayModel accountInfo,
      final List<AccountSpecificationDisplayModel> accounts,
      final List<AccountSpecificationGroupDisplayModel> specificationGroups) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.showHubSavings(accountInfo, accounts, specificationGroups);
        }
      }
    });
  }
  
  @Override
  public void showSavingsHeader(final String stdTitle, final String stdSubTitle, final String stdLegend) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.showSavingsHeader(stdTitle, stdSubTitle, stdLegend);
        }
      }
    });
  }
  
  @Override
  public void showError(final ErrorDisplayModel error) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              delegate.showError(error);
            }
          }
        });
  }

}
