/*
 * Builds the LifeInsuranceMovementInteractor from a MovementRepository through
 * TaxationModule.provideMovementInteractor. TaxationComponent calls the static provide directly
 * when building the detail interactor, which takes this interactor as its second input. get does
 * the same with a repository taken from the Provider.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.taxation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.lifeinsurance.movement.LifeInsuranceMovementInteractor;
import fr.lorveto.core.repository.lifeinsurance.movement.MovementRepository;

import javax.inject.Provider;

public final class MovementInteractorFactory implements Factory<LifeInsuranceMovementInteractor> {
  private final TaxationModule module;

  private final Provider<MovementRepository> repositoryProvider;

  public MovementInteractorFactory(TaxationModule module,
      Provider<MovementRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LifeInsuranceMovementInteractor get() {
    return provide(module, repositoryProvider.get());
  }

  public static LifeInsuranceMovementInteractor provide(TaxationModule instance,
      MovementRepository repository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMovementInteractor(repository));
  }
}
