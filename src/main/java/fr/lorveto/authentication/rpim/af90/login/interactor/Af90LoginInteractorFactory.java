/*
 * Constructs Af90LoginInteractor objects from six dependencies: the RpimInitRepository, the
 * Af90LoginRepository, a PasswordGridType, the Af90Session, a
 * LoginResponseHandlerDelegateInteractor and a StatusFacade. Each is held as a Provider. get
 * resolves every one in constructor order and hands them to newInstance, which calls the
 * interactor's constructor directly, so every get yields a new interactor. Unlike the
 * module-backed factories beside it, there is no null check, because a constructor cannot return
 * null.
 */
package fr.lorveto.authentication.rpim.af90.login.interactor;

import dagger.internal.Factory;
import fr.lorveto.authentication.rpim.af90.Af90Session;
import fr.lorveto.authentication.rpim.af90.login.repository.Af90LoginRepository;
import fr.lorveto.authentication.rpim.login.interactor.LoginResponseHandlerDelegateInteractor;
import fr.lorveto.authentication.rpim.repository.init.RpimInitRepository;
import fr.lorveto.keypass.rewrite.status.StatusFacade;
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType;
import javax.inject.Provider;

public final class Af90LoginInteractorFactory implements Factory<Af90LoginInteractor> {
    public final Provider<Af90Session> af90Provider;
    /**
     * This has the type of the repository Af90LoginRepositoryFactory supplies.
     */
    public final Provider<Af90LoginRepository> repositoryProvider;
    public final Provider<PasswordGridType> passwordGridProvider;
    public final Provider<StatusFacade> statusProvider;
    public final Provider<LoginResponseHandlerDelegateInteractor> loginInteractorProvider;
    /**
     * This has the same type Af90LoginInitRepositoryFactory produces.
     */
    public final Provider<RpimInitRepository> initRepositoryProvider;

    public Af90LoginInteractorFactory(Provider<RpimInitRepository> initRepositoryProvider, Provider<Af90LoginRepository> repositoryProvider, Provider<PasswordGridType> passwordGridProvider, Provider<Af90Session> af90Provider, Provider<LoginResponseHandlerDelegateInteractor> loginInteractorProvider, Provider<StatusFacade> statusProvider) {
        this.initRepositoryProvider = initRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.passwordGridProvider = passwordGridProvider;
        this.af90Provider = af90Provider;
        this.loginInteractorProvider = loginInteractorProvider;
        this.statusProvider = statusProvider;
    }

    public static Af90LoginInteractorFactory create(Provider<RpimInitRepository> initRepositoryProvider, Provider<Af90LoginRepository> repositoryProvider, Provider<PasswordGridType> passwordGridProvider, Provider<Af90Session> af90Provider, Provider<LoginResponseHandlerDelegateInteractor> loginInteractorProvider, Provider<StatusFacade> statusProvider) {
        return new Af90LoginInteractorFactory(initRepositoryProvider, repositoryProvider, passwordGridProvider, af90Provider, loginInteractorProvider, statusProvider);
    }

    /**
     * It is public and static, so code holding ready objects can build an interactor without
     * wrapping them in providers.
     */
    public static Af90LoginInteractor newInstance(RpimInitRepository rpimInitRepository, Af90LoginRepository af90LoginRepository, PasswordGridType passwordGridType, Af90Session af90Session, LoginResponseHandlerDelegateInteractor loginResponseHandlerDelegateInteractor, StatusFacade statusFacade) {
        return new Af90LoginInteractor(rpimInitRepository, af90LoginRepository, passwordGridType, af90Session, loginResponseHandlerDelegateInteractor, statusFacade);
    }

    @Override
    public Af90LoginInteractor get() {
        // Providers are resolved left to right, so the init repository is requested first and the
        // StatusFacade last. A provider that throws stops construction before the interactor
        // exists.
        return newInstance(this.initRepositoryProvider.get(), this.repositoryProvider.get(), this.passwordGridProvider.get(), this.af90Provider.get(), this.loginInteractorProvider.get(), this.statusProvider.get());
    }
}
