/*
 * Dagger Factory that returns the InMemoryInformationRepository from a RepositoryFactory's
 * countryRepository(). The static provideRepository and the instance get() follow the same path,
 * so callers can hold the factory or call the static method.
 */
package fr.lorveto.beneficiaries.international.information.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.international.information.common.repository.InMemoryInformationRepository;

public final class CommonFirstRepositoryFactory implements Factory<InMemoryInformationRepository> {
  public final RepositoryFactory component;

  public CommonFirstRepositoryFactory(RepositoryFactory component) {

    this.component = component;
  }

  public static CommonFirstRepositoryFactory create(RepositoryFactory component) {
    return new CommonFirstRepositoryFactory(component);
  }

  public static InMemoryInformationRepository provideRepository(RepositoryFactory component) {
    return Preconditions.checkNotNullFromProvides(component.countryRepository());
  }

  @Override
  public InMemoryInformationRepository get() {
    // Nothing is cached here: each get() asks the component again, so whether the repository is
    // reused depends on countryRepository().
    return provideRepository(component);
  }
}
