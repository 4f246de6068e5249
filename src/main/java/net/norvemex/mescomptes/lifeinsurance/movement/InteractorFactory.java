/*
 * Provider of the movement interactor for MovementComponent. get() pulls a repository from the
 * supplied provider and asks MovementModule to build the interactor around it. It does no caching
 * itself; MovementComponent wraps it in DoubleCheck, so within one component this runs once.
 */
package net.norvemex.mescomptes.lifeinsurance.movement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.lifeinsurance.movement.LifeInsuranceMovementInteractor;
import fr.lorveto.core.repository.lifeinsurance.movement.MovementRepository;

import javax.inject.Provider;

@SuppressWarnings("checkstyle:all")
public final class InteractorFactory implements Factory<LifeInsuranceMovementInteractor> {

    public final MovementModule module;
    public final Provider<MovementRepository> repositoryProvider;

    public InteractorFactory(MovementModule module, Provider<MovementRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LifeInsuranceMovementInteractor get() {
        return provideInteractor(module, repositoryProvider.get());
    }

    public static InteractorFactory create(
            MovementModule module,
            Provider<MovementRepository> repositoryProvider
    ) {
        return new InteractorFactory(module, repositoryProvider);
    }

    /**
     * Usable without a factory instance; throws NullPointerException if the module method returns
     * null.
     */
    public static LifeInsuranceMovementInteractor provideInteractor(
            MovementModule instance,
            MovementRepository repository
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideInteractor(repository));
    }
}
