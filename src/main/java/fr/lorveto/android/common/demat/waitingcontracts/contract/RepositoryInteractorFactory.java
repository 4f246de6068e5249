/*
 * Supplies a ContractRepository by passing a DataSourceFactory, ErrorReporter, CacheManager and
 * LocalDateConverter to WaitingContractsModule.provideContractDisplayInitInteractor. It is the one
 * factory here whose output is ContractRepository. RemoteDataSourceFactory takes that type as an
 * input, so changing this output type also affects that consumer.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.helpers.LocalDateConverter;
import javax.inject.Provider;

public final class RepositoryInteractorFactory implements Factory<ContractRepository> {
  private final Provider<DataSourceFactory> convertProvider;

  private final Provider<ErrorReporter> networkProvider;

  private final Provider<CacheManager> syncProvider;

  /**
   * Provides the LocalDateConverter, passed last. This factory takes no StringProvider.
   */
  private final Provider<LocalDateConverter> timezoneProvider;

  public RepositoryInteractorFactory(
      Provider<DataSourceFactory> convertProvider,
      Provider<ErrorReporter> networkProvider,
      Provider<CacheManager> syncProvider,
      Provider<LocalDateConverter> timezoneProvider) {
    this.convertProvider = convertProvider;
    this.networkProvider = networkProvider;
    this.syncProvider = syncProvider;
    this.timezoneProvider = timezoneProvider;
  }

  @Override
  public ContractRepository get() {
    // Calls get() once on each provider per call, in the module method's parameter order.
    return provideRepositoryInteractor(
        convertProvider.get(), networkProvider.get(), syncProvider.get(), timezoneProvider.get());
  }

  /** Proxies {@link WaitingContractsModule#provideContractDisplayInitInteractor(fr.lorveto.shared.android.network.datasource.DataSourceFactory, fr.lorveto.shared.android.network.exception.ErrorReporter, fr.lorveto.shared.android.network.cache.CacheManager, LocalDateConverter)} */
  public static ContractRepository provideRepositoryInteractor(
      DataSourceFactory convert, ErrorReporter network, CacheManager sync,
      LocalDateConverter timezone) {
    // Preconditions.checkNotNullFromProvides rejects a null repository.
    return Preconditions.checkNotNullFromProvides(
        WaitingContractsModule.provideContractDisplayInitInteractor(convert, network, sync, timezone));
  }
}
