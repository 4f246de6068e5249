/*
 * Supplies an AbandonContractRepository through the static
 * WaitingContractsModule.provideCancelContractInteractor, from a CacheManager, DataSourceFactory,
 * ErrorReporter and StringProvider. ContractInteractorFactory yields the same type from the same
 * inputs, but through a CancelContractModule instance. Which of the two a component uses depends
 * on its bindings.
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

public final class WaitingContractsInteractorFactory implements Factory<AbandonContractRepository> {
  private final Provider<CacheManager> startProvider;

  private final Provider<DataSourceFactory> cacheProvider;

  private final Provider<ErrorReporter> cancelProvider;

  private final Provider<StringProvider> accountProvider;

  public WaitingContractsInteractorFactory(
      Provider<CacheManager> startProvider,
      Provider<DataSourceFactory> cacheProvider,
      Provider<ErrorReporter> cancelProvider,
      Provider<StringProvider> accountProvider) {
    this.startProvider = startProvider;
    this.cacheProvider = cacheProvider;
    this.cancelProvider = cancelProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public AbandonContractRepository get() {
    // Providers are queried in cache, data source, reporter, string provider order, matching the
    // module method, once each per call.
    return provideInteractor(
        startProvider.get(), cacheProvider.get(), cancelProvider.get(), accountProvider.get());
  }

  /** Proxies {@link WaitingContractsModule#provideCancelContractInteractor(fr.lorveto.shared.android.network.cache.CacheManager, fr.lorveto.shared.android.network.datasource.DataSourceFactory, fr.lorveto.shared.android.network.exception.ErrorReporter, StringProvider)} */
  public static AbandonContractRepository provideInteractor(
      CacheManager start, DataSourceFactory cache, ErrorReporter cancel, StringProvider account) {
    // Preconditions.checkNotNullFromProvides rejects a null from the static module method.
    return Preconditions.checkNotNullFromProvides(WaitingContractsModule.provideCancelContractInteractor(start, cache, cancel, account));
  }
}
