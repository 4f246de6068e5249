/*
 * Dagger factory that obtains the ObjectStore from the module's newSecondRepository. Each get call
 * asks the module again, and a null result throws instead of being injected.
 */
package net.norvemex.mescomptes.account.future;

import dagger.internal.Factory;

import fr.lorveto.rop.repository.ObjectStore;

public final class RepositoryBProvider implements Factory<ObjectStore> {
  public final RepositoryFactory2 module;

  public RepositoryBProvider(RepositoryFactory2 module) {
    this.module = module;
  }

  @Override public ObjectStore get() {
    return provideRepository(module);
  }

  public static RepositoryBProvider create(RepositoryFactory2 module) {
    return new RepositoryBProvider(module);
  }

  public static ObjectStore provideRepository(RepositoryFactory2 module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.newSecondRepository());
  }
}
