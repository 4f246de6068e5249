/*
 * Supplies an AbandonContractRepository by calling createCancelInteractor on a
 * CancelContractModule instance. The CacheManager, DataSourceFactory, ErrorReporter and
 * StringProvider passed to it come from providers. Unlike the factories that call static module
 * methods, this one needs the module object itself. That object is fixed at construction and
 * reused for every get().
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.demat.waitingcontracts.AbandonContractRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class ContractInteractorFactory implements Factory<AbandonContractRepository> {
  /**
   * Module the result is built on. It is passed through to provideInteractor on every get() and
   * the module method is invoked on it, so it must be non-null by then.
   */
  private final CancelContractModule module;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<DataSourceFactory> apiDataSourceProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<StringProvider> startProvider;

  public ContractInteractorFactory(
      CancelContractModule module,
      Provider<CacheManager> cacheManagerProvider,
      Provider<DataSourceFactory> apiDataSourceProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<StringProvider> startProvider) {
    this.module = module;
    this.cacheManagerProvider = cacheManagerProvider;
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.startProvider = startProvider;
  }

  @Override
  public AbandonContractRepository get() {
    // The module goes first as the call target. The four provided values follow in the module
    // method's parameter order, each fetched with one get() per call.
    return provideInteractor(
        module,
        cacheManagerProvider.get(),
        apiDataSourceProvider.get(),
        errorReporterProvider.get(),
        startProvider.get());
  }

  /** Proxies {@link CancelContractModule#createCancelInteractor(fr.lorveto.shared.android.network.cache.CacheManager, fr.lorveto.shared.android.network.datasource.DataSourceFactory, fr.lorveto.shared.android.network.exception.ErrorReporter, StringProvider)} */
  public static AbandonContractRepository provideInteractor(
      CancelContractModule instance,
      CacheManager cacheManager,
      DataSourceFactory apiDataSourceFactory,
      ErrorReporter errorReporter,
      StringProvider start) {
    // Preconditions.checkNotNullFromProvides rejects a null result from the module method, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.createCancelInteractor(
            cacheManager, apiDataSourceFactory, errorReporter, start));
  }
}
