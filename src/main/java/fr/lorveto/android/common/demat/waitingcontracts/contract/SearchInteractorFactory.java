/*
 * Supplies a ConsentInitializationRepository from a DataSourceFactory, an ErrorReporter and a
 * CacheManager, through WaitingContractsModule.provideInitContractCheckBoxInteractor. Its inputs
 * are the same three types, in the same order, as OfflineInteractorFactory's.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.demat.waitingcontracts.ConsentInitializationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class SearchInteractorFactory implements Factory<ConsentInitializationRepository> {
  private final Provider<DataSourceFactory> scannerProvider;

  private final Provider<ErrorReporter> deviceProvider;

  private final Provider<CacheManager> httpProvider;

  public SearchInteractorFactory(
      Provider<DataSourceFactory> scannerProvider,
      Provider<ErrorReporter> deviceProvider,
      Provider<CacheManager> httpProvider) {
    this.scannerProvider = scannerProvider;
    this.deviceProvider = deviceProvider;
    this.httpProvider = httpProvider;
  }

  @Override
  public ConsentInitializationRepository get() {
    // Each get() fetches all three dependencies again and asks the module for a result; any
    // caching belongs to the providers or the module, not to this factory.
    return provideSearchInteractor(
        scannerProvider.get(), deviceProvider.get(), httpProvider.get());
  }

  /** Proxies {@link WaitingContractsModule#provideInitContractCheckBoxInteractor(fr.lorveto.shared.android.network.datasource.DataSourceFactory, fr.lorveto.shared.android.network.exception.ErrorReporter, fr.lorveto.shared.android.network.cache.CacheManager)} */
  public static ConsentInitializationRepository provideSearchInteractor(
      DataSourceFactory scanner, ErrorReporter device, CacheManager http) {
    // A null from the module throws a NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(
        WaitingContractsModule.provideInitContractCheckBoxInteractor(scanner, device, http));
  }
}
