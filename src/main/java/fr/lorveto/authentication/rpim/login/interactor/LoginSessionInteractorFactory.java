/*
 * Supplies LoginResponseHandlerDelegateInteractor instances from eight providers. Four of them
 * carry interactors that factories in this package can build: ProRestrictionChecker from
 * FeatureFlipInteractorFactory, UserVerifyDelegateInteractor from LoginFlowInteractorFactory,
 * StrongAuthenticationDelegateInteractor from FeatureSessionInteractorFactory and
 * LoginEligibilityChecker from ManagersInteractorFactory. The rest are a SessionStore, a
 * SessionRepository, an ErrorMessageRepository and an Af90Session. Each get resolves all eight and
 * builds a new handler, which LoginStateInteractorFactory then injects.
 */
package fr.lorveto.authentication.rpim.login.interactor;

import dagger.internal.Factory;
import fr.lorveto.authentication.caserror.repository.ErrorMessageRepository;
import fr.lorveto.authentication.rpim.af90.Af90Session;
import fr.lorveto.core.repository.SessionRepository;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class LoginSessionInteractorFactory implements Factory<LoginResponseHandlerDelegateInteractor> {
    /**
     * Names don't follow the types: af90 wraps Af90Session, caseErrorRepository wraps
     * ErrorMessageRepository and coreRepository wraps SessionRepository. Search by type rather
     * than by field name when tracing a dependency.
     */
    public final Provider<Af90Session> af90;
    public final Provider<ErrorMessageRepository> caseErrorRepository;
    public final Provider<SessionRepository> coreRepository;
    public final Provider<LoginEligibilityChecker> loginEligibilityChecker;
    public final Provider<StrongAuthenticationDelegateInteractor> strongAuthenticationDelegateInteractor;
    public final Provider<ProRestrictionChecker> proRestrictionChecker;
    public final Provider<UserVerifyDelegateInteractor> userVerifyDelegateInteractor;
    public final Provider<SessionStore> session;

    /**
     * Parameter order here, not field declaration order, defines the order used by create,
     * newInstance and get.
     */
    public LoginSessionInteractorFactory(Provider<SessionStore> sessionProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<ErrorMessageRepository> errorMessageRepositoryProvider, Provider<Af90Session> af90SessionProvider, Provider<ProRestrictionChecker> proRestrictionCheckerProvider, Provider<UserVerifyDelegateInteractor> userVerifyProvider, Provider<StrongAuthenticationDelegateInteractor> strongAuthenticationProvider, Provider<LoginEligibilityChecker> loginEligibilityCheckerProvider) {
        this.session = sessionProvider;
        this.coreRepository = sessionRepositoryProvider;
        this.caseErrorRepository = errorMessageRepositoryProvider;
        this.af90 = af90SessionProvider;
        this.proRestrictionChecker = proRestrictionCheckerProvider;
        this.userVerifyDelegateInteractor = userVerifyProvider;
        this.strongAuthenticationDelegateInteractor = strongAuthenticationProvider;
        this.loginEligibilityChecker = loginEligibilityCheckerProvider;
    }

    public static LoginSessionInteractorFactory create(Provider<SessionStore> sessionProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<ErrorMessageRepository> errorMessageRepositoryProvider, Provider<Af90Session> af90SessionProvider, Provider<ProRestrictionChecker> proRestrictionCheckerProvider, Provider<UserVerifyDelegateInteractor> userVerifyProvider, Provider<StrongAuthenticationDelegateInteractor> strongAuthenticationProvider, Provider<LoginEligibilityChecker> loginEligibilityCheckerProvider) {
        return new LoginSessionInteractorFactory(sessionProvider, sessionRepositoryProvider, errorMessageRepositoryProvider, af90SessionProvider, proRestrictionCheckerProvider, userVerifyProvider, strongAuthenticationProvider, loginEligibilityCheckerProvider);
    }

    public static LoginResponseHandlerDelegateInteractor newInstance(SessionStore sessionStore, SessionRepository sessionRepository, ErrorMessageRepository errorMessageRepository, Af90Session af90Session, ProRestrictionChecker proRestrictionChecker, UserVerifyDelegateInteractor userVerifyDelegateInteractor, StrongAuthenticationDelegateInteractor strongAuthenticationDelegateInteractor, LoginEligibilityChecker loginEligibilityChecker) {
        return new LoginResponseHandlerDelegateInteractor(sessionStore, sessionRepository, errorMessageRepository, af90Session, proRestrictionChecker, userVerifyDelegateInteractor, strongAuthenticationDelegateInteractor, loginEligibilityChecker);
    }

    @Override
    public LoginResponseHandlerDelegateInteractor get() {
        // Each call resolves the eight providers once, in constructor order: session store,
        // session repository, error messages, Af90 session, pro restriction, user verify, strong
        // authentication, eligibility. Since the types all differ, a misplaced argument fails to
        // compile.
        return newInstance(this.session.get(), this.coreRepository.get(), this.caseErrorRepository.get(), this.af90.get(), this.proRestrictionChecker.get(), this.userVerifyDelegateInteractor.get(), this.strongAuthenticationDelegateInteractor.get(), this.loginEligibilityChecker.get());
    }
}
