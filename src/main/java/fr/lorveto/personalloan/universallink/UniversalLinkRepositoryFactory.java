/*
 * Wraps UniversalLinkProvider as a Dagger Factory: the module is captured once, and every get()
 * asks it to build a UniversalLinkRepository, checking the result against null.
 */
package fr.lorveto.personalloan.universallink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.personalloan.universallink.repository.UniversalLinkRepository;

public final class UniversalLinkRepositoryFactory
    implements Factory<UniversalLinkRepository> {
  public final UniversalLinkProvider module;

  public UniversalLinkRepositoryFactory(UniversalLinkProvider module) {
    this.module = module;
  }

  public static UniversalLinkRepositoryFactory create(UniversalLinkProvider module) {
    return new UniversalLinkRepositoryFactory(module);
  }

  public static UniversalLinkRepository provideUniversalLinkRepository(
      UniversalLinkProvider instance) {
    return Preconditions.checkNotNullFromProvides(instance.createRepository());
  }

  @Override
  public UniversalLinkRepository get() {
    // Calls createRepository anew on each get(), so this factory caches nothing; a null result
    // throws NullPointerException.
    return provideUniversalLinkRepository(module);
  }
}
