/*
 * Dagger factory for WeatherPrefInteractor. get() resolves ten dependencies from their providers
 * and passes them to LoginModule.provideAccountSituationInteractor through the static method. The
 * dependencies are the accounts interactor, the configuration repository, the session store, the
 * user and device repositories, the feature flipper, the credentials repository, and the weather
 * cache, repository and remote source. That static method also serves callers that already hold
 * resolved instances. Dagger's null check rejects a null interactor.
 */
package fr.lorveto.android.common.authentication.login;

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

public final class ComptesInteractorFactory implements Factory<WeatherPrefInteractor> {
  /**
   * The module whose provideAccountSituationInteractor builds the result; it is passed through and
   * never inspected.
   */
  public final LoginModule module;

  public final Provider<AccountsInteractor2> accountsInteractorProvider;

  public final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public final Provider<SessionStore> sessionStoreProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<FeatureFlipper> featureFlipperProvider;

  public final Provider<DeviceRepository> deviceRepositoryProvider;

  public final Provider<UserCredentialsRepository> userCredentialsRepositoryProvider;

  public final Provider<WeatherCache> weatherCacheProvider;

  public final Provider<WeatherRepository> weatherRepositoryProvider;

  public final Provider<WeatherRemoteSource> weatherRemoteSourceProvider;

  /**
   * Only stores the eleven references; no provider is called here, so no dependency is created
   * until get() runs.
   */
  public ComptesInteractorFactory(LoginModule module,
      Provider<AccountsInteractor2> accountsInteractorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureFlipper> featureFlipperProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<UserCredentialsRepository> userCredentialsRepositoryProvider,
      Provider<WeatherCache> weatherCacheProvider,
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<WeatherRemoteSource> weatherRemoteSourceProvider) {
    this.module = module;
    this.accountsInteractorProvider = accountsInteractorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.featureFlipperProvider = featureFlipperProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.userCredentialsRepositoryProvider = userCredentialsRepositoryProvider;
    this.weatherCacheProvider = weatherCacheProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.weatherRemoteSourceProvider = weatherRemoteSourceProvider;
  }

  /**
   * Same as the constructor, with the same argument order, exposed as a static creator.
   */
  public static ComptesInteractorFactory create(LoginModule module,
      Provider<AccountsInteractor2> accountsInteractorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureFlipper> featureFlipperProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<UserCredentialsRepository> userCredentialsRepositoryProvider,
      Provider<WeatherCache> weatherCacheProvider,
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<WeatherRemoteSource> weatherRemoteSourceProvider) {
    return new ComptesInteractorFactory(module, accountsInteractorProvider, configurationRepositoryProvider, sessionStoreProvider, userRepositoryProvider, featureFlipperProvider, deviceRepositoryProvider, userCredentialsRepositoryProvider, weatherCacheProvider, weatherRepositoryProvider, weatherRemoteSourceProvider);
  }

  /**
   * Takes already-resolved values, for callers that bypass providers. The parameter order mirrors
   * the module method, so the ten values are forwarded positionally unchanged.
   */
  public static WeatherPrefInteractor provideAccountSituationInteractor(
      LoginModule instance, AccountsInteractor2 accountsInteractor,
      ConfigurationRepository configurationRepository, SessionStore sessionStore,
      UserRepository userRepository, FeatureFlipper featureFlipper,
      DeviceRepository deviceRepository, UserCredentialsRepository userCredentialsRepository,
      WeatherCache weatherCache, WeatherRepository weatherRepository,
      WeatherRemoteSource weatherRemoteSource) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, since a
    // provides method is not allowed to yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountSituationInteractor(accountsInteractor, configurationRepository, sessionStore, userRepository, featureFlipper, deviceRepository, userCredentialsRepository, weatherCache, weatherRepository, weatherRemoteSource));
  }

  @Override
  public WeatherPrefInteractor get() {
    // Each provider's get() runs in the order written here, left to right, so this line fixes the
    // order in which dependencies are created. Nothing is cached, so every call asks all ten
    // providers again and then the module again.
    return provideAccountSituationInteractor(module, accountsInteractorProvider.get(), configurationRepositoryProvider.get(), sessionStoreProvider.get(), userRepositoryProvider.get(), featureFlipperProvider.get(), deviceRepositoryProvider.get(), userCredentialsRepositoryProvider.get(), weatherCacheProvider.get(), weatherRepositoryProvider.get(), weatherRemoteSourceProvider.get());
  }
}
