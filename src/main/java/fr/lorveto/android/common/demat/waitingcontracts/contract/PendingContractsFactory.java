/*
 * Supplies a ContractSignPendingRepository by calling createValidateKeypassInteractor on a
 * ContractSignModule instance fixed at construction. The DataSourceFactory, ErrorReporter,
 * CacheManager and StringProvider it passes come from providers. ContractUseCaseFactory uses the
 * same module type, but this module method also needs these four dependencies.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.demat.waitingcontracts.pending.ContractSignPendingRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class PendingContractsFactory implements Factory<ContractSignPendingRepository> {
  /**
   * Module the result is built on. It is held for the factory's lifetime, so every get() goes
   * through the same module object.
   */
  private final ContractSignModule module;

  private final Provider<DataSourceFactory> callbackProvider;

  private final Provider<ErrorReporter> subscriberProvider;

  private final Provider<CacheManager> getProvider;

  private final Provider<StringProvider> httpProvider;

  public PendingContractsFactory(
      ContractSignModule module,
      Provider<DataSourceFactory> callbackProvider,
      Provider<ErrorReporter> subscriberProvider,
      Provider<CacheManager> getProvider,
      Provider<StringProvider> httpProvider) {
    this.module = module;
    this.callbackProvider = callbackProvider;
    this.subscriberProvider = subscriberProvider;
    this.getProvider = getProvider;
    this.httpProvider = httpProvider;
  }

  @Override
  public ContractSignPendingRepository get() {
    // The module goes first as the call target. The four provided values follow in the module
    // method's parameter order.
    return providePendingContracts(
        module,
        callbackProvider.get(),
        subscriberProvider.get(),
        getProvider.get(),
        httpProvider.get());
  }

  /** Proxies {@link ContractSignModule#createValidateKeypassInteractor(fr.lorveto.shared.android.network.datasource.DataSourceFactory, fr.lorveto.shared.android.network.exception.ErrorReporter, fr.lorveto.shared.android.network.cache.CacheManager, StringProvider)} */
  public static ContractSignPendingRepository providePendingContracts(
      ContractSignModule instance,
      DataSourceFactory callback,
      ErrorReporter subscriber,
      CacheManager get,
      StringProvider http) {
    // Preconditions.checkNotNullFromProvides turns a null from the module method into an immediate failure.
    return Preconditions.checkNotNullFromProvides(
        instance.createValidateKeypassInteractor(callback, subscriber, get, http));
  }
}
