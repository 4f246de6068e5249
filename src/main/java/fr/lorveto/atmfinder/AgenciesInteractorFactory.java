/*
 * Supplies an AddressRepository on each get() by calling the module's provideAgenciesRepository.
 * The static create and provideAgenciesInteractor let callers build the factory or call the module
 * directly.
 */
package fr.lorveto.atmfinder;

import fr.lorveto.atmfinder.agencies.interactor.AddressRepository;

public final class AgenciesInteractorFactory implements dagger.internal.Factory<AddressRepository> {
  public final AtmFinderModule module;

  public AgenciesInteractorFactory(AtmFinderModule module) {
    this.module = module;
  }

  @Override
  public AddressRepository get() {
    return provideAgenciesInteractor(module);
  }

  public static AgenciesInteractorFactory create(AtmFinderModule module) {
    return new AgenciesInteractorFactory(module);
  }

  public static AddressRepository provideAgenciesInteractor(AtmFinderModule instance) {
    // A null from the module raises NullPointerException here rather than reaching the injection
    // site.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAgenciesRepository());
  }
}
