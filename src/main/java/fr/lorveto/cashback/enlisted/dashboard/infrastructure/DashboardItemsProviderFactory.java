/*
 * Creates StatisticsDisplayModelTransformer objects from a DateFormatter and a CashbackClock.
 * get() resolves both providers, date formatter first, and passes them to the static
 * provideTransformer, which calls the constructor directly. Each get() returns a fresh
 * transformer.
 */
package fr.lorveto.cashback.enlisted.dashboard.infrastructure;

import dagger.internal.Factory;

import fr.lorveto.cashback.core.cashbacks.infrastructure.CashbackClock;
import fr.lorveto.shared.android.formatter.DateFormatter;

public final class DashboardItemsProviderFactory implements Factory<StatisticsDisplayModelTransformer> {
  public final javax.inject.Provider<DateFormatter> dateFormatterProvider;

  public final javax.inject.Provider<CashbackClock> clockProvider;

  public DashboardItemsProviderFactory(javax.inject.Provider<DateFormatter> dateFormatterProvider,
      javax.inject.Provider<CashbackClock> clockProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.clockProvider = clockProvider;
  }

  public static DashboardItemsProviderFactory create(
      javax.inject.Provider<DateFormatter> dateFormatterProvider, javax.inject.Provider<CashbackClock> clockProvider) {
    return new DashboardItemsProviderFactory(dateFormatterProvider, clockProvider);
  }

  /**
   * Static entry point for dependencies that are already resolved. It performs no null check on
   * its arguments or result.
   */
  public static StatisticsDisplayModelTransformer provideTransformer(DateFormatter dateFormatter,
      CashbackClock clock) {
    return new StatisticsDisplayModelTransformer(dateFormatter, clock);
  }

  @Override
  public StatisticsDisplayModelTransformer get() {
    return provideTransformer(dateFormatterProvider.get(), clockProvider.get());
  }
}
