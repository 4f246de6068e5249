/*
 * Supplies a ContractSender by passing a CacheManager, DataSourceFactory, ErrorReporter and
 * StringProvider from providers to WaitingContractsModule.provideAbandonContractInteractor. Its
 * provider fields and argument order mirror ContractInteractorFactory's, minus the module
 * instance, because this module method is static.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSender;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class WaitingContractsUseCaseFactory implements Factory<ContractSender> {
  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<DataSourceFactory> apiDataSourceProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<StringProvider> startProvider;

  public WaitingContractsUseCaseFactory(
      Provider<CacheManager> cacheManagerProvider,
      Provider<DataSourceFactory> apiDataSourceProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<StringProvider> startProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.startProvider = startProvider;
  }

  @Override
  public ContractSender get() {
    // Each call reads all four providers once, left to right, and builds through the static
    // method. The factory keeps no built instance between calls.
    return provideUseCase(
        cacheManagerProvider.get(),
        apiDataSourceProvider.get(),
        errorReporterProvider.get(),
        startProvider.get());
  }

  /** Proxies {@link WaitingContractsModule#provideAbandonContractInteractor(fr.lorveto.shared.android.network.cache.CacheManager, fr.lorveto.shared.android.network.datasource.DataSourceFactory, fr.lorveto.shared.android.network.exception.ErrorReporter, StringProvider)} */
  public static ContractSender provideUseCase(
      CacheManager cacheManager,
      DataSourceFactory apiDataSourceFactory,
      ErrorReporter errorReporter,
      StringProvider start) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        WaitingContractsModule.provideAbandonContractInteractor(
            cacheManager, apiDataSourceFactory, errorReporter, start));
  }
}
