/*
 * Dagger factory that yields an AccountsInteractor by calling HomeModule.createAccountsInteractor
 * with six dependencies, each held behind a Provider. get resolves every provider on each call, in
 * the module's parameter order, then hands the values to the static provide method. That method
 * can also be called directly with concrete objects. A provider that throws stops the build before
 * the module is reached, and a null module result raises NullPointerException.
 */
package fr.lorveto.android.common.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.ConnectionIdsRepository;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.offline.WeatherComputer;
import fr.lorveto.shared.repository.AccountRepository;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.user.repository.UserRepository;

import javax.inject.Provider;

public final class AccountsInteractorFactory implements Factory<AccountsInteractor> {
  public final HomeModule module;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<SessionStore> sessionProvider;

  /**
   * Supplies the WeatherComputer passed as the module's third argument.
   */
  public final Provider<WeatherComputer> offlineStoreProvider;

  /**
   * Supplies the TermsRepository passed as the module's fourth argument.
   */
  public final Provider<TermsRepository> aggregationRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies the ConnectionIdsRepository passed last; AggregationRepositoryFactory produces this
   * same type.
   */
  public final Provider<ConnectionIdsRepository> aggregationSyncRepositoryProvider;

  public AccountsInteractorFactory(
      HomeModule module, Provider<AccountRepository> accountRepositoryProvider,
      Provider<SessionStore> sessionProvider, Provider<WeatherComputer> offlineStoreProvider,
      Provider<TermsRepository> aggregationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConnectionIdsRepository> aggregationSyncRepositoryProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.offlineStoreProvider = offlineStoreProvider;
    this.aggregationRepositoryProvider = aggregationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.aggregationSyncRepositoryProvider = aggregationSyncRepositoryProvider;
  }

  /**
   * Returns a new factory on each call, storing the module and providers unchanged.
   */
  public static AccountsInteractorFactory create(
      HomeModule module, Provider<AccountRepository> accountRepositoryProvider,
      Provider<SessionStore> sessionProvider, Provider<WeatherComputer> offlineStoreProvider,
      Provider<TermsRepository> aggregationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConnectionIdsRepository> aggregationSyncRepositoryProvider) {
    return new AccountsInteractorFactory(module, accountRepositoryProvider, sessionProvider,
        offlineStoreProvider, aggregationRepositoryProvider, userRepositoryProvider,
        aggregationSyncRepositoryProvider);
  }

  /**
   * Static form of get: it takes dependencies that are already resolved, so no provider is
   * touched.
   */
  public static AccountsInteractor provideAccountsInteractor(
      HomeModule instance, AccountRepository accountRepository, SessionStore sessionStore,
      WeatherComputer offlineStore, TermsRepository aggregationRepository,
      UserRepository userRepository, ConnectionIdsRepository aggregationSyncRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createAccountsInteractor(accountRepository, sessionStore, offlineStore,
        aggregationRepository, userRepository, aggregationSyncRepository));
  }

  @Override
  public AccountsInteractor get() {
    // Seven values flow in here: the stored module plus one get from each of the six providers.
    return provideAccountsInteractor(module, accountRepositoryProvider.get(), sessionProvider.get(),
        offlineStoreProvider.get(), aggregationRepositoryProvider.get(),
        userRepositoryProvider.get(), aggregationSyncRepositoryProvider.get());
  }
}
