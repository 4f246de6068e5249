/*
 * Gets the SavingsAccountActions that presenters use by giving the shared ValueHolder to the
 * module; a null module result raises NullPointerException.
 */
package net.norvemex.mescomptes.hubsavings.division;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import fr.lorveto.android.common.hubsavings.SavingsAccountActions;

public final class DivisionSummaryFactory {
  public static SavingsAccountActions provideSummary(SavingHubModule instance,
      com.elnovex.executordecorator.ValueHolder<SavingsAccountActions> decorator) {
    return checkNotNullFromProvides(instance.provideAggregationView(decorator));
  }
}
