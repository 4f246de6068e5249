/*
 * Supplies UserVerifyDelegateInteractor instances from six providers. They carry the account
 * interactor (see AccountInteractorFactory), a PostLoginInteractor, the identification error
 * interactor (see FlowHelperFactory), a UserRepository, a SessionStore and a FeatureFlipper. Each
 * get resolves every provider once and passes the values to newInstance, which constructs a new
 * interactor; the result feeds LoginSessionInteractorFactory.
 */
package fr.lorveto.authentication.rpim.login.interactor;

import dagger.internal.Factory;
import fr.lorveto.authentication.interactor.PostLoginInteractor;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.user.repository.UserRepository;
import javax.inject.Provider;

public final class LoginFlowInteractorFactory implements Factory<UserVerifyDelegateInteractor> {
    /**
     * Field names differ from the wrapped types: accountInteractor is the
     * UserRetrieveAndUpdateDelegateInteractor, authInteractor the PostLoginInteractor and
     * flowHelper the IdentificationErrorDelegateInteractor.
     */
    public final Provider<UserRetrieveAndUpdateDelegateInteractor> accountInteractor;
    public final Provider<PostLoginInteractor> authInteractor;
    public final Provider<IdentificationErrorDelegateInteractor> flowHelper;
    public final Provider<UserRepository> userRepository;
    /**
     * Declared before session, but the constructor, newInstance and get all take the session store
     * first and the feature flipper second.
     */
    public final Provider<FeatureFlipper> featureFlipper;
    public final Provider<SessionStore> session;

    public LoginFlowInteractorFactory(Provider<UserRetrieveAndUpdateDelegateInteractor> accountInteractorProvider, Provider<PostLoginInteractor> postLoginInteractorProvider, Provider<IdentificationErrorDelegateInteractor> identificationErrorProvider, Provider<UserRepository> userRepositoryProvider, Provider<SessionStore> sessionProvider, Provider<FeatureFlipper> featureFlipperProvider) {
        this.accountInteractor = accountInteractorProvider;
        this.authInteractor = postLoginInteractorProvider;
        this.flowHelper = identificationErrorProvider;
        this.userRepository = userRepositoryProvider;
        this.session = sessionProvider;
        this.featureFlipper = featureFlipperProvider;
    }

    public static LoginFlowInteractorFactory create(Provider<UserRetrieveAndUpdateDelegateInteractor> accountInteractorProvider, Provider<PostLoginInteractor> postLoginInteractorProvider, Provider<IdentificationErrorDelegateInteractor> identificationErrorProvider, Provider<UserRepository> userRepositoryProvider, Provider<SessionStore> sessionProvider, Provider<FeatureFlipper> featureFlipperProvider) {
        return new LoginFlowInteractorFactory(accountInteractorProvider, postLoginInteractorProvider, identificationErrorProvider, userRepositoryProvider, sessionProvider, featureFlipperProvider);
    }

    public static UserVerifyDelegateInteractor newInstance(UserRetrieveAndUpdateDelegateInteractor userRetrieveAndUpdateDelegateInteractor, PostLoginInteractor postLoginInteractor, IdentificationErrorDelegateInteractor identificationErrorDelegateInteractor, UserRepository userRepository, SessionStore sessionStore, FeatureFlipper featureFlipper) {
        return new UserVerifyDelegateInteractor(userRetrieveAndUpdateDelegateInteractor, postLoginInteractor, identificationErrorDelegateInteractor, userRepository, sessionStore, featureFlipper);
    }

    @Override
    public UserVerifyDelegateInteractor get() {
        // Argument order must match the constructor: account interactor, post-login interactor,
        // error interactor, user repository, session store, feature flipper. All six types differ,
        // so a swap would not compile.
        return newInstance(this.accountInteractor.get(), this.authInteractor.get(), this.flowHelper.get(), this.userRepository.get(), this.session.get(), this.featureFlipper.get());
    }
}
