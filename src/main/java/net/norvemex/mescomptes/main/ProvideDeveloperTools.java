/*
 * Builds DeveloperCallbacks through AppModule.provideDeveloperNavigator around a CacheManager. The
 * CacheManager comes from cacheProvider at each get() call, not at construction, so the factory
 * can exist before the cache binding is built. create mirrors the constructor. provide takes an
 * already resolved cache for callers that hold one, and throws if the module returns null.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.developer.DeveloperCallbacks;
import fr.lorveto.shared.android.network.cache.CacheManager;
import javax.inject.Provider;

public final class ProvideDeveloperTools implements Factory<DeveloperCallbacks> {
  public final AppModule component;

  public final Provider<CacheManager> cacheProvider;

  public ProvideDeveloperTools(AppModule component, Provider<CacheManager> cacheProvider) {
    this.component = component;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public DeveloperCallbacks get() {
    return provide(component, cacheProvider.get());
  }

  public static ProvideDeveloperTools create(AppModule component,
      Provider<CacheManager> cacheProvider) {
    return new ProvideDeveloperTools(component, cacheProvider);
  }

  public static DeveloperCallbacks provide(AppModule instance, CacheManager cache) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeveloperNavigator(cache));
  }
}
