/*
 * Dagger Factory whose OptionSelection comes from the RepositoryFactory's beneficiaryRepository().
 * Both the static method and get() run the same null-checked call, so a null result throws a
 * NullPointerException.
 */
package fr.lorveto.beneficiaries.international.information.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.international.information.common.repository.OptionSelection;

public final class CommonSecondRepositoryFactory implements Factory<OptionSelection> {
  public final RepositoryFactory component;

  public CommonSecondRepositoryFactory(RepositoryFactory component) {

    this.component = component;
  }

  public static CommonSecondRepositoryFactory create(RepositoryFactory component) {
    return new CommonSecondRepositoryFactory(component);
  }

  public static OptionSelection provideRepository(RepositoryFactory component) {
    return Preconditions.checkNotNullFromProvides(component.beneficiaryRepository());
  }

  @Override
  public OptionSelection get() {
    // Each call reaches the component again and stores no instance, so sharing depends on
    // beneficiaryRepository().
    return provideRepository(component);
  }
}
