/*
 * Supplies an InMemoryStringRepository from ProfileRepositoryModule.provideProfileInteractor,
 * which takes no arguments, so each get() just calls the module again with no dependencies to
 * resolve.
 */
package fr.lorveto.anr.enrollment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.profile.InMemoryStringRepository;

public final class ProfileUseCaseFactory implements Factory<InMemoryStringRepository> {
  private final ProfileRepositoryModule module;

  public ProfileUseCaseFactory(ProfileRepositoryModule module) {
    this.module = module;
  }

  public static InMemoryStringRepository provide(ProfileRepositoryModule instance) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileInteractor());
  }

  @Override
  public InMemoryStringRepository get() {
    return provide(module);
  }
}
