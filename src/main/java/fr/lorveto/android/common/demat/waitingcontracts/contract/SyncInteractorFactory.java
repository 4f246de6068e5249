/*
 * Supplies an OtpKeyPassRepository by passing a DataSourceFactory, an ErrorReporter and a
 * CacheManager from providers to WaitingContractsModule.provideSendOtpInteractor. get() and the
 * static provideSyncInteractor share that single path.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.demat.waitingcontracts.OtpKeyPassRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class SyncInteractorFactory implements Factory<OtpKeyPassRepository> {
  /**
   * Provides the DataSourceFactory, the first module argument.
   */
  private final Provider<DataSourceFactory> afterProvider;

  private final Provider<ErrorReporter> callProvider;

  private final Provider<CacheManager> argumentProvider;

  public SyncInteractorFactory(
      Provider<DataSourceFactory> afterProvider,
      Provider<ErrorReporter> callProvider,
      Provider<CacheManager> argumentProvider) {
    this.afterProvider = afterProvider;
    this.callProvider = callProvider;
    this.argumentProvider = argumentProvider;
  }

  @Override
  public OtpKeyPassRepository get() {
    // Providers are read left to right, once each. A provider that throws stops the ones after it
    // from being queried.
    return provideSyncInteractor(afterProvider.get(), callProvider.get(), argumentProvider.get());
  }

  /** Proxies {@link WaitingContractsModule#provideSendOtpInteractor(fr.lorveto.shared.android.network.datasource.DataSourceFactory, fr.lorveto.shared.android.network.exception.ErrorReporter, fr.lorveto.shared.android.network.cache.CacheManager)} */
  public static OtpKeyPassRepository provideSyncInteractor(
      DataSourceFactory after, ErrorReporter call, CacheManager argument) {
    // Preconditions.checkNotNullFromProvides rejects a null result.
    return Preconditions.checkNotNullFromProvides(WaitingContractsModule.provideSendOtpInteractor(after, call, argument));
  }
}
