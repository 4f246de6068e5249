/*
 * Supplies an AcceptanceRepository from a DataSourceFactory, an ErrorReporter and a CacheManager,
 * through WaitingContractsModule.provideGetConsentmentInteractor. Unlike the four-input factories
 * in this package, it takes no StringProvider.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.demat.waitingcontracts.AcceptanceRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class OfflineInteractorFactory implements Factory<AcceptanceRepository> {
  private final Provider<DataSourceFactory> cancelProvider;

  private final Provider<ErrorReporter> callbackProvider;

  private final Provider<CacheManager> subscriberProvider;

  public OfflineInteractorFactory(
      Provider<DataSourceFactory> cancelProvider,
      Provider<ErrorReporter> callbackProvider,
      Provider<CacheManager> subscriberProvider) {
    this.cancelProvider = cancelProvider;
    this.callbackProvider = callbackProvider;
    this.subscriberProvider = subscriberProvider;
  }

  @Override
  public AcceptanceRepository get() {
    // Providers are read in data source, reporter, cache order, matching the module method's
    // parameters, once each per call.
    return provideOfflineInteractor(
        cancelProvider.get(), callbackProvider.get(), subscriberProvider.get());
  }

  /** Proxies {@link WaitingContractsModule#provideGetConsentmentInteractor(fr.lorveto.shared.android.network.datasource.DataSourceFactory, fr.lorveto.shared.android.network.exception.ErrorReporter, fr.lorveto.shared.android.network.cache.CacheManager)} */
  public static AcceptanceRepository provideOfflineInteractor(
      DataSourceFactory cancel, ErrorReporter callback, CacheManager subscriber) {
    // A null repository from the module triggers a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(
        WaitingContractsModule.provideGetConsentmentInteractor(cancel, callback, subscriber));
  }
}
