/*
 * Supplies a DonutSummaryFactory to Dagger: get() takes a CurrencyFormatter from its provider and
 * passes it to PfmModule.provideSummary through the static provideSummary, where
 * checkNotNullFromProvides throws on a null result.
 */
package fr.lorveto.android.common.account.operation.donut.pfm;

import dagger.internal.Factory;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import javax.inject.Provider;

public final class PfmSummaryFactory implements Factory<DonutSummaryFactory> {
  private final PfmModule module;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  public PfmSummaryFactory(PfmModule module,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    this.module = module;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  @Override
  public DonutSummaryFactory get() {
    // A new summary factory is built on every call.
    return provideSummary(module, currencyFormatterProvider.get());
  }

  public static DonutSummaryFactory provideSummary(PfmModule instance,
      CurrencyFormatter currencyFormatter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSummary(currencyFormatter));
  }
}
