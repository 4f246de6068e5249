/*
 * Dagger factory that obtains the ObjectCache from the module's newFirstRepository. Both get and
 * the static provideRepository go through that call, and a null result throws instead of being
 * injected.
 */
package net.norvemex.mescomptes.account.future;

import dagger.internal.Factory;

import fr.lorveto.rop.repository.ObjectCache;

public final class RepositoryAProvider implements Factory<ObjectCache> {
  public final RepositoryFactory2 module;

  public RepositoryAProvider(RepositoryFactory2 module) {
    this.module = module;
  }

  @Override public ObjectCache get() {
    return provideRepository(module);
  }

  public static RepositoryAProvider create(RepositoryFactory2 module) {
    return new RepositoryAProvider(module);
  }

  public static ObjectCache provideRepository(RepositoryFactory2 module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.newFirstRepository());
  }
}
