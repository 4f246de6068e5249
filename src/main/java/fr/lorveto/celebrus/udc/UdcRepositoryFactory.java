/*
 * Provides a ContentsProvider by calling createRepository on a held UdcRepositoryProvider
 * instance. Unlike the javax Provider fields in the other factories, moduleProvider is the object
 * itself. get therefore calls createRepository directly each time and returns whatever it builds,
 * rejecting null with NullPointerException.
 */
package fr.lorveto.celebrus.udc;

import dagger.internal.Factory;
import fr.lorveto.celebrus.udc.repository.ContentsProvider;

public final class UdcRepositoryFactory implements Factory<ContentsProvider> {
  public final UdcRepositoryProvider moduleProvider;

  public UdcRepositoryFactory(UdcRepositoryProvider moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  public static UdcRepositoryFactory create(UdcRepositoryProvider moduleProvider) {
    return new UdcRepositoryFactory(moduleProvider);
  }

  public static ContentsProvider provideUdcRepository(UdcRepositoryProvider instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createRepository());
  }

  @Override
  public ContentsProvider get() {
    return provideUdcRepository(moduleProvider);
  }
}
