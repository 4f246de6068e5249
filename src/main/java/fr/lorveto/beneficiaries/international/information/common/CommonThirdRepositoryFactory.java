/*
 * Dagger Factory whose FormState comes from the RepositoryFactory's transferRepository(). get()
 * delegates to the static provideRepository, which throws a NullPointerException on a null result.
 */
package fr.lorveto.beneficiaries.international.information.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.international.information.common.repository.FormState;

public final class CommonThirdRepositoryFactory implements Factory<FormState> {
  public final RepositoryFactory component;

  public CommonThirdRepositoryFactory(RepositoryFactory component) {

    this.component = component;
  }

  public static CommonThirdRepositoryFactory create(RepositoryFactory component) {
    return new CommonThirdRepositoryFactory(component);
  }

  public static FormState provideRepository(RepositoryFactory component) {
    return Preconditions.checkNotNullFromProvides(component.transferRepository());
  }

  @Override
  public FormState get() {
    // No caching happens here; each get() calls transferRepository() again, so reuse depends on
    // that method.
    return provideRepository(component);
  }
}
