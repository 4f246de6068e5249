/*
 * Supplies a SlideshowStore by calling createRepository() on the SlideshowRepositoryModule held in
 * the public module field; create() wraps the constructor.
 */
package fr.lorveto.celebrus.slideshow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.celebrus.slideshow.repository.SlideshowStore;

public final class SlideshowRepositoryFactory implements Factory<SlideshowStore> {
  @Override
  public SlideshowStore get() {
    return proxyProvideRepository(module);
  }

  public static SlideshowRepositoryFactory create(SlideshowRepositoryModule module) {
    return new SlideshowRepositoryFactory(module);
  }

  /**
   * Repeated calls share a store only if the module returns the same one; a null result triggers
   * NullPointerException.
   */
  public static SlideshowStore proxyProvideRepository(SlideshowRepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createRepository());
  }

  public final SlideshowRepositoryModule module;

  public SlideshowRepositoryFactory(SlideshowRepositoryModule module) {
    this.module = module;
  }
}
