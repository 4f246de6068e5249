/*
 * Builds the MovementDetailTaxationInteractor for the taxation detail screen by passing a
 * TaxationRepository and a LifeInsuranceMovementInteractor to
 * TaxationModule.provideDetailInteractor. get pulls one value from each Provider on every call and
 * then delegates to the static provide. TaxationComponent also calls provide directly with values
 * it builds itself, and on both paths the result goes through the same non-null check.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.taxation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.lifeinsurance.movement.LifeInsuranceMovementInteractor;
import fr.lorveto.core.interactors.lifeinsurance.movement.detailtaxation.MovementDetailTaxationInteractor;
import fr.lorveto.core.repository.lifeinsurance.movement.detail.taxation.TaxationRepository;

import javax.inject.Provider;

public final class DetailInteractorFactory implements Factory<MovementDetailTaxationInteractor> {
  private final TaxationModule module;

  private final Provider<TaxationRepository> taxationRepositoryProvider;

  private final Provider<LifeInsuranceMovementInteractor> movementInteractorProvider;

  public DetailInteractorFactory(TaxationModule module,
      Provider<TaxationRepository> taxationRepositoryProvider,
      Provider<LifeInsuranceMovementInteractor> movementInteractorProvider) {
    this.module = module;
    this.taxationRepositoryProvider = taxationRepositoryProvider;
    this.movementInteractorProvider = movementInteractorProvider;
  }

  @Override
  public MovementDetailTaxationInteractor get() {
    return provide(module, taxationRepositoryProvider.get(), movementInteractorProvider.get());
  }

  public static MovementDetailTaxationInteractor provide(TaxationModule instance,
      TaxationRepository taxationRepository, LifeInsuranceMovementInteractor movementInteractor) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideDetailInteractor(taxationRepository, movementInteractor));
  }
}
