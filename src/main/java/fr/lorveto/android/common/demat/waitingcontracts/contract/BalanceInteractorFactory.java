/*
 * Builds a ContractSubmitter for Dagger. It fetches a DataSourceFactory, an ErrorReporter, a
 * CacheManager and a StringProvider from their providers and hands them to the static
 * WaitingContractsModule.provideSendOtpDeviceInteractor. The instance get() and the public static
 * provideBalanceInteractor follow that one path, so a caller that already holds the four
 * dependencies can call the static form and skip the providers.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSubmitter;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class BalanceInteractorFactory implements Factory<ContractSubmitter> {
  private final Provider<DataSourceFactory> afterProvider;

  private final Provider<ErrorReporter> getProvider;

  private final Provider<CacheManager> numberProvider;

  private final Provider<StringProvider> callProvider;

  public BalanceInteractorFactory(
      Provider<DataSourceFactory> afterProvider,
      Provider<ErrorReporter> getProvider,
      Provider<CacheManager> numberProvider,
      Provider<StringProvider> callProvider) {
    this.afterProvider = afterProvider;
    this.getProvider = getProvider;
    this.numberProvider = numberProvider;
    this.callProvider = callProvider;
  }

  @Override
  public ContractSubmitter get() {
    // Java evaluates arguments left to right, so the providers are queried in this order, once
    // each per get(). An exception from any provider propagates before the module method runs.
    return provideBalanceInteractor(
        afterProvider.get(), getProvider.get(), numberProvider.get(), callProvider.get());
  }

  /** Proxies {@link WaitingContractsModule#provideSendOtpDeviceInteractor(fr.lorveto.shared.android.network.datasource.DataSourceFactory, fr.lorveto.shared.android.network.exception.ErrorReporter, fr.lorveto.shared.android.network.cache.CacheManager, StringProvider)} */
  public static ContractSubmitter provideBalanceInteractor(
      DataSourceFactory after, ErrorReporter get, CacheManager number, StringProvider call) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands Dagger a null ContractSubmitter.
    return Preconditions.checkNotNullFromProvides(
        WaitingContractsModule.provideSendOtpDeviceInteractor(after, get, number, call));
  }
}
