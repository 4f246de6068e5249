/*
 * Supplies UserRetrieveAndUpdateDelegateInteractor instances from five providers: an
 * EPrivateSubscriptionInteractor, a UserTypeResolver, a UserRepository, an
 * AuthenticationRepository and a threeten Clock. create stores the providers. Each get resolves
 * every one of them once and passes the values to newInstance, which constructs a new interactor.
 * The UserTypeResolver slot can be fed by LoginUseCaseFactory, and the finished interactor is
 * itself an input of LoginFlowInteractorFactory.
 */
package fr.lorveto.authentication.rpim.login.interactor;

import dagger.internal.Factory;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.authentication.interactor.EPrivateSubscriptionInteractor;
import fr.lorveto.user.repository.UserRepository;
import javax.inject.Provider;

public final class AccountInteractorFactory implements Factory<UserRetrieveAndUpdateDelegateInteractor> {
    /**
     * Names don't follow the wrapped types: aggregationRepository wraps AuthenticationRepository
     * and authInteractor wraps EPrivateSubscriptionInteractor.
     */
    public final Provider<AuthenticationRepository> aggregationRepository;
    public final Provider<EPrivateSubscriptionInteractor> authInteractor;
    /**
     * Fully qualified as org.threeten.bp.Clock; the interactor receives whatever Clock the graph
     * binds.
     */
    public final Provider<org.threeten.bp.Clock> clock;
    public final Provider<UserTypeResolver> userTypeResolver;
    public final Provider<UserRepository> userRepository;

    public AccountInteractorFactory(Provider<EPrivateSubscriptionInteractor> subscriptionInteractorProvider, Provider<UserTypeResolver> userTypeResolverProvider, Provider<UserRepository> userRepositoryProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<org.threeten.bp.Clock> clockProvider) {
        this.authInteractor = subscriptionInteractorProvider;
        this.userTypeResolver = userTypeResolverProvider;
        this.userRepository = userRepositoryProvider;
        this.aggregationRepository = authenticationRepositoryProvider;
        this.clock = clockProvider;
    }

    public static AccountInteractorFactory create(Provider<EPrivateSubscriptionInteractor> subscriptionInteractorProvider, Provider<UserTypeResolver> userTypeResolverProvider, Provider<UserRepository> userRepositoryProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<org.threeten.bp.Clock> clockProvider) {
        return new AccountInteractorFactory(subscriptionInteractorProvider, userTypeResolverProvider, userRepositoryProvider, authenticationRepositoryProvider, clockProvider);
    }

    public static UserRetrieveAndUpdateDelegateInteractor newInstance(EPrivateSubscriptionInteractor ePrivateSubscriptionInteractor, UserTypeResolver userTypeResolver, UserRepository userRepository, AuthenticationRepository authenticationRepository, org.threeten.bp.Clock clock) {
        return new UserRetrieveAndUpdateDelegateInteractor(ePrivateSubscriptionInteractor, userTypeResolver, userRepository, authenticationRepository, clock);
    }

    @Override
    public UserRetrieveAndUpdateDelegateInteractor get() {
        // The order follows the constructor: subscription interactor, type resolver, user
        // repository, authentication repository, clock.
        return newInstance(this.authInteractor.get(), this.userTypeResolver.get(), this.userRepository.get(), this.aggregationRepository.get(), this.clock.get());
    }
}
