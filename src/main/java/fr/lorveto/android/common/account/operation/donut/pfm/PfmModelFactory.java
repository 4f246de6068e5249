/*
 * Supplies a DonutItemMapper to Dagger by fetching a currency formatter, an operation category
 * repository and a percent formatter from their providers and passing them, in that order, to
 * PfmModule.provideModel. The static provideModel serves callers that already hold the three
 * values, and Dagger's checkNotNullFromProvides turns a null module result into an exception.
 */
package fr.lorveto.android.common.account.operation.donut.pfm;

import dagger.internal.Factory;
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;
import javax.inject.Provider;

public final class PfmModelFactory implements Factory<DonutItemMapper> {
  private final PfmModule module;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<OperationCategoryRepository> categoryRepositoryProvider;

  private final Provider<PercentFormatter> percentFormatterProvider;

  public PfmModelFactory(
      PfmModule module,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<OperationCategoryRepository> categoryRepositoryProvider,
      Provider<PercentFormatter> percentFormatterProvider) {
    this.module = module;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.percentFormatterProvider = percentFormatterProvider;
  }

  @Override
  public DonutItemMapper get() {
    // All three providers are asked anew on each get(), and the module builds a fresh mapper, so
    // every call yields a separate instance.
    return provideModel(
        module,
        currencyFormatterProvider.get(),
        categoryRepositoryProvider.get(),
        percentFormatterProvider.get());
  }

  public static DonutItemMapper provideModel(
      PfmModule instance,
      CurrencyFormatter currencyFormatter,
      OperationCategoryRepository categoryRepository,
      PercentFormatter percentFormatter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideModel(currencyFormatter, categoryRepository, percentFormatter));
  }
}
