/*
 * Dagger factory for the BeneficiaryClauseRepository. get() draws a contract data source, a
 * CacheManager and an ErrorReporter from its three providers, in that order, and passes them to
 * createInteractor. That static method forwards to
 * BeneficiaryClauseProviders.provideDealActionsInteractor and throws if it returns null. The
 * component calls createInteractor directly instead of going through an instance.
 */
package net.norvemex.mescomptes.lifeinsurance.beneficiaryclause;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.lifeinsurance.beneficiaryclause.BeneficiaryClauseRepository;
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis.LifeInsuranceContractResponse;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class BeneficiaryClauseInteractorFactory implements Factory<BeneficiaryClauseRepository>
{
  @Override
  public BeneficiaryClauseRepository get()
  {
    // Each call asks every provider again, so unscoped providers yield a new repository built on
    // new inputs every time.
    return createInteractor(dataSourceProvider.get(),cacheManagerProvider.get(),errorReporterProvider.get());
  }

  /**
   * Yields the data source keyed by String that returns LifeInsuranceContractResponse values.
   */
  private final javax.inject.Provider<DataSource<String, LifeInsuranceContractResponse>> dataSourceProvider;

  private final javax.inject.Provider<CacheManager> cacheManagerProvider;

  private final javax.inject.Provider<ErrorReporter> errorReporterProvider;

  public BeneficiaryClauseInteractorFactory(
      javax.inject.Provider<DataSource<String, LifeInsuranceContractResponse>> dataSourceProvider,
      javax.inject.Provider<CacheManager> cacheManagerProvider,
      javax.inject.Provider<ErrorReporter> errorReporterProvider)
  {
    this.dataSourceProvider = dataSourceProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * Delegates to the module's provider method.
   */
  public static BeneficiaryClauseRepository createInteractor(
      DataSource<String, LifeInsuranceContractResponse> dataSource, CacheManager cacheManager,
      ErrorReporter errorReporter)
  {
    return Preconditions.checkNotNullFromProvides(BeneficiaryClauseProviders.provideDealActionsInteractor(dataSource, cacheManager, errorReporter));
  }
}
