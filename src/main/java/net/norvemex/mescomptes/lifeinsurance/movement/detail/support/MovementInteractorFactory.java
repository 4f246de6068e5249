/*
 * Static bridge that asks the module for a movement interactor over the given repository and
 * throws if the module returns null.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.support;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.lifeinsurance.movement.LifeInsuranceMovementInteractor;
import fr.lorveto.core.repository.lifeinsurance.movement.MovementRepository;

public final class MovementInteractorFactory {

    public static LifeInsuranceMovementInteractor proxyProvideMovementInteractor(SupportModule supportModule,
            MovementRepository repository) {
        return Preconditions.checkNotNullFromProvides(supportModule.provideMovementInteractor(repository));
    }
}
