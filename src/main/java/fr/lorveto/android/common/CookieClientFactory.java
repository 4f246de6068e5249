/*
 * Dagger factory that assembles a NetworkConfigurator from a device info manager, a Jackson
 * ObjectMapper and a java.net CookieStore, each drawn from its own provider. get() resolves all
 * three at call time, and the proxy forwards them to provideCookieStoreHelper and rejects a null
 * result.
 */
package fr.lorveto.android.common;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.CookieStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import fr.lorveto.shared.android.managers.DeviceInfoManager;

public final class CookieClientFactory implements Factory<NetworkConfigurator> {
  public final CommonModule module;

  public final Provider<DeviceInfoManager> managerProvider;

  public final Provider<ObjectMapper> mapperProvider;

  public final Provider<CookieStore> cookieStoreProvider;

  public CookieClientFactory(CommonModule module, Provider<DeviceInfoManager> managerProvider,
      Provider<ObjectMapper> mapperProvider, Provider<CookieStore> cookieStoreProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.mapperProvider = mapperProvider;
    this.cookieStoreProvider = cookieStoreProvider;
  }

  @Override
  public NetworkConfigurator get() {
    // Java evaluates the three provider calls left to right on every get(), so a provider that
    // creates new objects yields new ones each time.
    return proxyProvideClient(module, managerProvider.get(), mapperProvider.get(), cookieStoreProvider.get());
  }

  public static CookieClientFactory create(CommonModule module,
      Provider<DeviceInfoManager> managerProvider, Provider<ObjectMapper> mapperProvider,
      Provider<CookieStore> cookieStoreProvider) {
    return new CookieClientFactory(module, managerProvider, mapperProvider, cookieStoreProvider);
  }

  public static NetworkConfigurator proxyProvideClient(CommonModule instance,
      DeviceInfoManager manager, ObjectMapper mapper, CookieStore cookieStore) {
    // A null from the module throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCookieStoreHelper(manager, mapper, cookieStore));
  }
}
