/*
 * Supplies a LazyItemsHolder by calling createInMemoryRepository() on the CelebrusRopModule held
 * in the public module field.
 */
package fr.lorveto.celebrus.rop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.celebrus.rop.repository.LazyItemsHolder;

public final class RopRepositoryFactory implements Factory<LazyItemsHolder> {
  @Override
  public LazyItemsHolder get() {
    return proxyProvideInMemoryRepository(module);
  }

  public static RopRepositoryFactory create(CelebrusRopModule module) {
    return new RopRepositoryFactory(module);
  }

  /**
   * The module decides whether repeated calls share one holder; a null result throws
   * NullPointerException.
   */
  public static LazyItemsHolder proxyProvideInMemoryRepository(CelebrusRopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createInMemoryRepository());
  }

  public final CelebrusRopModule module;

  public RopRepositoryFactory(CelebrusRopModule module) {
    this.module = module;
  }
}
