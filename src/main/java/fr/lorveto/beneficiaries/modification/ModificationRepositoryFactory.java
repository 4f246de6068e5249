/*
 * Dagger Factory yielding the BeneficiaryModificationInMemoryStore created by a
 * ModificationRepositoryProvider. The static provideRepository and get() follow the same
 * null-checked path, so a null store throws a NullPointerException.
 */
package fr.lorveto.beneficiaries.modification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationInMemoryStore;

public final class ModificationRepositoryFactory implements Factory<BeneficiaryModificationInMemoryStore> {
  public final ModificationRepositoryProvider component;

  public ModificationRepositoryFactory(ModificationRepositoryProvider component) {

    this.component = component;
  }

  public static ModificationRepositoryFactory create(ModificationRepositoryProvider component) {
    return new ModificationRepositoryFactory(component);
  }

  public static BeneficiaryModificationInMemoryStore provideRepository(
      ModificationRepositoryProvider component) {
    return Preconditions.checkNotNullFromProvides(component.createModificationRepository());
  }

  @Override
  public BeneficiaryModificationInMemoryStore get() {
    // Nothing is cached here; each get() calls createModificationRepository() again, so whether
    // the flow shares one store depends on that method or on scoping.
    return provideRepository(component);
  }
}
