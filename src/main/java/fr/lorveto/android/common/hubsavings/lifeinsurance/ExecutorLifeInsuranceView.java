/*
 * Decorates LifeInsuranceView: each of the four display calls is wrapped in a Runnable, posted to
 * the executor and forwarded to the attached view only if one is set when the task runs. setValue
 * attaches or detaches that view, and getDecorated returns the wrapper itself, so holders of the
 * LifeInsuranceView interface always go through the executor.
 */
package fr.lorveto.android.common.hubsavings.lifeinsurance;

import fr.lorveto.android.common.ui.view.CategoryDonut;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutorLifeInsuranceView
    implements LifeInsuranceView, com.elnovex.executordecorator.ValueHolder<LifeInsuranceView> {

  public final Executor executor;

  /**
   * Read on the executor thread without synchronization; set or cleared through setValue.
   */
  public LifeInsuranceView delegate;

  public ExecutorLifeInsuranceView(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void showError(final ErrorDisplayModel errorDisplayModel) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              delegate.showError(errorDisplayModel);
            }
          }
        });
  }

  @Override
  public void showContractHeader(final HubSavingsLifeInsuranceHeaderViewModel headerData) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              delegate.showContractHeader(headerData);
            }
          }
        });
  }

  @Override
  public void showSupports(final List<HubSavingsLifeInsuranceSupportViewModel> supportPositions) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              // The list reference is forwarded as captured at call time, so the view receives the
              // same list object, not a snapshot.
              delegate.showSupports(supportPositions);
            }
          }
        });
  }

  @Override
  public void showDistribution(
      final String distributionTitle, final List<CategoryDonut.Slice> displayItems) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              // Both arguments are captured together, so each queued task shows the title and
              // slices from the same call.
              delegate.showDistribution(distributionTitle, displayItems);
            }
          }
        });
  }

  @Override
  public LifeInsuranceView getDecorated() {
    return this;
  }

  /**
   * Tasks queued before this call but not yet run use the new value, null included, which drops
   * them.
   */
  @Override
  public void setValue(LifeInsuranceView delegate) {
    this.delegate = delegate;
  }
}
