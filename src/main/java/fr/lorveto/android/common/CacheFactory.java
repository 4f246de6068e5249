/*
 * Supplies a CacheManager by asking CommonModule.provideCache on every get() call; the factory
 * keeps only the module reference.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;

public final class CacheFactory implements Factory<CacheManager> {
  public final CommonModule commonModule;

  public CacheFactory(CommonModule commonModule) {
    this.commonModule = commonModule;
  }

  public static CacheFactory create(CommonModule commonModule) {
    return new CacheFactory(commonModule);
  }

  public static CacheManager provideCache(CommonModule module) {
    // A null CacheManager from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCache());
  }

  @Override
  public CacheManager get() {
    return provideCache(commonModule);
  }
}
