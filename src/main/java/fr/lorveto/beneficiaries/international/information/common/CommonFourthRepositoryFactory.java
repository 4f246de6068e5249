/*
 * Dagger Factory whose CountrySelection comes from the RepositoryFactory's currencyRepository().
 * The static method and get() share one path, and a null result throws a NullPointerException.
 */
package fr.lorveto.beneficiaries.international.information.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.international.information.common.repository.CountrySelection;

public final class CommonFourthRepositoryFactory implements Factory<CountrySelection> {
  public final RepositoryFactory component;

  public CommonFourthRepositoryFactory(RepositoryFactory component) {

    this.component = component;
  }

  public static CommonFourthRepositoryFactory create(RepositoryFactory component) {
    return new CommonFourthRepositoryFactory(component);
  }

  public static CountrySelection provideRepository(RepositoryFactory component) {
    return Preconditions.checkNotNullFromProvides(component.currencyRepository());
  }

  @Override
  public CountrySelection get() {
    // Each call reaches the component again; no instance is stored by this factory, so sharing
    // depends on currencyRepository().
    return provideRepository(component);
  }
}
