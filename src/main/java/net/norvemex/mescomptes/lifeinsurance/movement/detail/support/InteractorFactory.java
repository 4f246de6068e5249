/*
 * Static bridge between the component and the module for the detail-support interactor, taking the
 * repository and movement interactor the component has already built.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.support;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.lifeinsurance.movement.LifeInsuranceMovementInteractor;
import fr.lorveto.core.interactors.lifeinsurance.movement.detailsupport.MovementDetailSupportInteractor;
import fr.lorveto.core.repository.lifeinsurance.movement.detail.support.MovementDetailRepository;

/**
 * Builds the detail-support interactor from the module; a null result is rejected by
 * Preconditions.checkNotNullFromProvides.
 */
public final class InteractorFactory {

    public static MovementDetailSupportInteractor proxyProvideDetailSupportInteractor(SupportModule supportModule,
            MovementDetailRepository detailRepository,
            LifeInsuranceMovementInteractor movementInteractor) {
        // The module constructs a new interactor on every call, so each fragment injection gets
        // its own instance.
        return Preconditions.checkNotNullFromProvides(supportModule.provideDetailSupportInteractor(detailRepository, movementInteractor));
    }
}
