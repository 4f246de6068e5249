/*
 * Factory for the boot-time Initializable built by CommonModule.provideServerBoot. get resolves
 * six providers: an inner Initializable, SharedPreferences, the NetworkConfigurator, the
 * DataSourceFactory, a KeyPassProvider and an EndpointListener. It passes them to the static
 * provideInitializer. That method does not hand the KeyPassProvider itself to the module but its
 * getKeyPassService() result, so the module only sees the service.
 */
package fr.lorveto.android.common;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.EndpointResolver.EndpointListener;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.android.common.keypass.KeyPassProvider;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InitializerFactory implements Factory<Initializable> {
  public final CommonModule module;

  public final Provider<Initializable> initializerProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<NetworkConfigurator> storeProvider;

  public final Provider<DataSourceFactory> dataSourceProvider;

  public final Provider<KeyPassProvider> keypassProvider;

  public final Provider<EndpointListener> networkConfigProvider;

  // The fields hold providers, not values, so none of the dependencies is created until get is
  // invoked.
  public InitializerFactory(CommonModule module, Provider<Initializable> initializerProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<NetworkConfigurator> storeProvider,
      Provider<DataSourceFactory> dataSourceProvider, Provider<KeyPassProvider> keypassProvider,
      Provider<EndpointListener> networkConfigProvider) {
    this.module = module;
    this.initializerProvider = initializerProvider;
    this.preferencesProvider = preferencesProvider;
    this.storeProvider = storeProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.keypassProvider = keypassProvider;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public Initializable get() {
    // Providers are resolved left to right in argument order on every call, and none of the
    // resulting values is cached between calls.
    return provideInitializer(module, initializerProvider.get(), preferencesProvider.get(),
        storeProvider.get(), dataSourceProvider.get(), keypassProvider.get(), networkConfigProvider.get());
  }

  public static InitializerFactory create(CommonModule module, Provider<Initializable> initializerProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<NetworkConfigurator> storeProvider,
      Provider<DataSourceFactory> dataSourceProvider, Provider<KeyPassProvider> keypassProvider, Provider<EndpointListener> networkConfigProvider) {
    return new InitializerFactory(module, initializerProvider, preferencesProvider, storeProvider, dataSourceProvider, keypassProvider, networkConfigProvider);
  }

  public static Initializable provideInitializer(CommonModule instance, Initializable initializer,
                                                 SharedPreferences sharedPreferences, NetworkConfigurator networkConfigurator, DataSourceFactory dataSourceFactory, KeyPassProvider keyPassProvider, EndpointListener endpointListener) {
    // getKeyPassService is called while the initializer is being provided, so the service is
    // fetched at provision time rather than when initialize later runs; a null keyPassProvider
    // would throw here before the module is reached.
    return Preconditions.checkNotNullFromProvides(instance.provideServerBoot(initializer, sharedPreferences, networkConfigurator, dataSourceFactory, keyPassProvider.getKeyPassService(), endpointListener));
  }
}
