/*
 * Supplies the account mapper by passing a LocalDateConverter to
 * DataSourceRepositoryFactory.createTransformer. AggregationRepositoryFactory and
 * HiddenAccountsRepositoryFactory take this mapper type as an input.
 */
package fr.lorveto.aggregationrepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.shared.network.helpers.LocalDateConverter;

import javax.inject.Provider;

public final class BellaRenTransformerFactory implements Factory<BudgetInsightAccountMapper> {
  public final DataSourceRepositoryFactory dataSourceRepositoryFactory;

  public final Provider<LocalDateConverter> localDateConverter;

  public BellaRenTransformerFactory(
      DataSourceRepositoryFactory dataSourceRepositoryFactory,
      Provider<LocalDateConverter> localDateConverter) {
    this.dataSourceRepositoryFactory = dataSourceRepositoryFactory;
    this.localDateConverter = localDateConverter;
  }

  @Override
  public BudgetInsightAccountMapper get() {
    // The converter is fetched from its provider on every call before the static method builds the
    // mapper.
    return provideBudgetInsightAccountMapper(dataSourceRepositoryFactory, localDateConverter.get());
  }

  public static BellaRenTransformerFactory create(
      DataSourceRepositoryFactory dataSourceRepositoryFactory,
      Provider<LocalDateConverter> localDateConverter) {
    return new BellaRenTransformerFactory(dataSourceRepositoryFactory, localDateConverter);
  }

  /**
   * Returns createTransformer's result after the null check and throws a NullPointerException if
   * that result is null.
   */
  public static BudgetInsightAccountMapper provideBudgetInsightAccountMapper(
      DataSourceRepositoryFactory dataSourceRepositoryFactory,
      LocalDateConverter localDateConverter) {
    return Preconditions.checkNotNullFromProvides(dataSourceRepositoryFactory.createTransformer(localDateConverter));
  }
}
