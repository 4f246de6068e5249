/*
 * Builds EPrivateSubscriptionInteractor instances for dependency injection. create wraps a
 * provider of EPrivateUserSubscriptionService, and each get call takes a service from that
 * provider and passes it to newInstance, which constructs a new interactor.
 */
package fr.lorveto.authentication.interactor;

import dagger.internal.Factory;
import fr.lorveto.authentication.infrastructure.http.eprivateuser.EPrivateUserSubscriptionService;
import javax.inject.Provider;

public final class InteractorFactory implements Factory<EPrivateSubscriptionInteractor> {
    public final Provider<EPrivateUserSubscriptionService> eprivateUserProvider;

    public InteractorFactory(Provider<EPrivateUserSubscriptionService> eprivateUserProvider) {
        this.eprivateUserProvider = eprivateUserProvider;
    }

    public static InteractorFactory create(Provider<EPrivateUserSubscriptionService> eprivateUserProvider) {
        return new InteractorFactory(eprivateUserProvider);
    }

    public static EPrivateSubscriptionInteractor newInstance(EPrivateUserSubscriptionService ePrivateUserSubscriptionService) {
        return new EPrivateSubscriptionInteractor(ePrivateUserSubscriptionService);
    }

    @Override
    public EPrivateSubscriptionInteractor get() {
        // The provider is queried on every call, so whether interactors share one service depends
        // on how that provider is scoped.
        return newInstance(this.eprivateUserProvider.get());
    }
}
