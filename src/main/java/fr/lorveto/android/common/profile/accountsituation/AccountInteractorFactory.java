/*
 * Dagger factory that builds a WeatherPrefInteractor through
 * AccountSituationModule.provideInteractor. It holds the module and ten providers. get() resolves
 * each one once, in the module method's parameter order, and the static provideInteractor forwards
 * them and checks the result with Preconditions.checkNotNullFromProvides. The module method
 * constructs a new WeatherPrefInteractor on every call and this factory stores none, so each get()
 * produces a separate interactor.
 */
package fr.lorveto.android.common.profile.accountsituation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.WeatherPrefInteractor;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.repository.ConfigurationRepository;
import fr.lorveto.shared.repository.DeviceRepository;
import fr.lorveto.shared.repository.weather.WeatherCache;
import fr.lorveto.shared.repository.weather.WeatherRemoteSource;
import fr.lorveto.shared.repository.weather.WeatherRepository;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.user.repository.UserCredentialsRepository;
import fr.lorveto.user.repository.UserRepository;

import javax.inject.Provider;

public final class AccountInteractorFactory implements Factory<WeatherPrefInteractor> {
  public final AccountSituationModule module;

  /**
   * Supplies the AccountsInteractor2 that becomes provideInteractor's first argument.
   */
  public final Provider<AccountsInteractor2> dataProvider;

  public final Provider<ConfigurationRepository> repositoryProvider;

  public final Provider<SessionStore> sessionProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<FeatureFlipper> featureFlipperProvider;

  /**
   * Carries the DeviceRepository, passed to provideInteractor as deviceRepository.
   */
  public final Provider<DeviceRepository> cacheRepositoryProvider;

  public final Provider<UserCredentialsRepository> userProvider;

  /**
   * Carries the WeatherCache, passed as provideInteractor's weatherRepository argument.
   */
  public final Provider<WeatherCache> weatherRepositoryProvider;

  /**
   * Carries the WeatherRepository, passed as weatherRemoteRepository.
   */
  public final Provider<WeatherRepository> weatherProvider;

  /**
   * Carries the WeatherRemoteSource, passed as weatherRemoteCacheRepository.
   */
  public final Provider<WeatherRemoteSource> weatherCacheProvider;

  public AccountInteractorFactory(AccountSituationModule module,
      Provider<AccountsInteractor2> dataProvider, Provider<ConfigurationRepository> repositoryProvider,
      Provider<SessionStore> sessionProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureFlipper> featureFlipperProvider, Provider<DeviceRepository> cacheRepositoryProvider,
      Provider<UserCredentialsRepository> userProvider,
      Provider<WeatherCache> weatherRepositoryProvider,
      Provider<WeatherRepository> weatherProvider,
      Provider<WeatherRemoteSource> weatherCacheProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.featureFlipperProvider = featureFlipperProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.userProvider = userProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.weatherProvider = weatherProvider;
    this.weatherCacheProvider = weatherCacheProvider;
  }

  /**
   * Builds the factory, not the interactor. Nothing is resolved until get() is called on the
   * result.
   */
  public static AccountInteractorFactory create(AccountSituationModule module,
      Provider<AccountsInteractor2> dataProvider, Provider<ConfigurationRepository> repositoryProvider,
      Provider<SessionStore> sessionProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureFlipper> featureFlipperProvider, Provider<DeviceRepository> cacheRepositoryProvider,
      Provider<UserCredentialsRepository> userProvider,
      Provider<WeatherCache> weatherRepositoryProvider,
      Provider<WeatherRepository> weatherProvider,
      Provider<WeatherRemoteSource> weatherCacheProvider) {
    return new AccountInteractorFactory(module, dataProvider, repositoryProvider, sessionProvider, userRepositoryProvider, featureFlipperProvider, cacheRepositoryProvider, userProvider, weatherRepositoryProvider, weatherProvider, weatherCacheProvider);
  }

  /**
   * Argument order follows the module's provideInteractor, not the WeatherPrefInteractor
   * constructor. The module does that reordering, so this method is unaffected by the
   * constructor's order as long as the module's signature stays the same. A null from the module
   * raises a NullPointerException inside checkNotNullFromProvides.
   */
  public static WeatherPrefInteractor provideInteractor(AccountSituationModule instance,
      AccountsInteractor2 accountsInteractor, ConfigurationRepository configurationRepository,
      SessionStore sessionStore, UserRepository userRepository, FeatureFlipper featureFlipper,
      DeviceRepository deviceRepository, UserCredentialsRepository userRepositoryCreds,
      WeatherCache weatherRepository, WeatherRepository weatherRemoteRepository,
      WeatherRemoteSource weatherRemoteCacheRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(accountsInteractor, configurationRepository, sessionStore, userRepository, featureFlipper, deviceRepository, userRepositoryCreds, weatherRepository, weatherRemoteRepository, weatherRemoteCacheRepository));
  }

  @Override
  public WeatherPrefInteractor get() {
    // Every one of the ten providers is asked for a value on each call. The cost and identity of
    // those values depend on their own bindings.
    return provideInteractor(module, dataProvider.get(), repositoryProvider.get(), sessionProvider.get(), userRepositoryProvider.get(), featureFlipperProvider.get(), cacheRepositoryProvider.get(), userProvider.get(), weatherRepositoryProvider.get(), weatherProvider.get(), weatherCacheProvider.get());
  }
}
