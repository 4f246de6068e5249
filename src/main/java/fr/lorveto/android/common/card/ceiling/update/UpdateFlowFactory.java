/*
 * Supplies the UpdateCallback for the ceiling summary through UpdateModule.provideUpdateFlow. That
 * method builds a CardCeilingSummaryPresenter over the given view and state and puts it behind an
 * ExecutorUpdateCallback.
 */
package fr.lorveto.android.common.card.ceiling.update;

import java.util.concurrent.Executor;

import dagger.internal.Preconditions;

import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class UpdateFlowFactory {
  /**
   * The module instance is a parameter, so this static call works with any UpdateModule subclass.
   */
  public static UpdateCallback provide(UpdateModule instance, Executor executor,
      CardCeilingSummaryView cardCeilingUpdateView, DateFormatter dateFormatter,
      CeilingUpdateState ceilingUpdateState, CurrencyFormatter currencyFormatter,
      FeatureFlipper featureFlipper) {
    // The module wraps the summary presenter before Preconditions.checkNotNullFromProvides checks the result for null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateFlow(executor, cardCeilingUpdateView, dateFormatter, ceilingUpdateState, currencyFormatter, featureFlipper));
  }
}
