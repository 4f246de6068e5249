/*
 * Supplies LoginInteractor instances from a LoginRepository, an UnreadMessageInteractor, a
 * DomainRequestMapper and a LoginResponseHandlerDelegateInteractor provider. The repository can
 * come from LoginRepositoryFactory2 and the response handler from LoginSessionInteractorFactory.
 * When those factories are bound, resolving a LoginInteractor through get pulls in that whole
 * chain of factories. Each get builds a new LoginInteractor.
 */
package fr.lorveto.authentication.rpim.login.interactor;

import dagger.internal.Factory;
import fr.lorveto.authentication.rpim.login.repository.DomainRequestMapper;
import fr.lorveto.authentication.rpim.login.repository.LoginRepository;
import fr.lorveto.unreadmessage.interactor.UnreadMessageInteractor;
import javax.inject.Provider;

public final class LoginStateInteractorFactory implements Factory<LoginInteractor> {
    public final Provider<DomainRequestMapper> domainRequestMapper;
    public final Provider<LoginRepository> loginRepository;
    public final Provider<LoginResponseHandlerDelegateInteractor> loginResponseHandlerDelegateInteractor;
    public final Provider<UnreadMessageInteractor> unreadMessageInteractor;

    /**
     * Constructor order (repository, unread messages, mapper, handler) differs from field
     * declaration order and is the order that newInstance and get use.
     */
    public LoginStateInteractorFactory(Provider<LoginRepository> loginRepositoryProvider, Provider<UnreadMessageInteractor> unreadMessageInteractorProvider, Provider<DomainRequestMapper> domainRequestMapperProvider, Provider<LoginResponseHandlerDelegateInteractor> loginResponseHandlerProvider) {
        this.loginRepository = loginRepositoryProvider;
        this.unreadMessageInteractor = unreadMessageInteractorProvider;
        this.domainRequestMapper = domainRequestMapperProvider;
        this.loginResponseHandlerDelegateInteractor = loginResponseHandlerProvider;
    }

    public static LoginStateInteractorFactory create(Provider<LoginRepository> loginRepositoryProvider, Provider<UnreadMessageInteractor> unreadMessageInteractorProvider, Provider<DomainRequestMapper> domainRequestMapperProvider, Provider<LoginResponseHandlerDelegateInteractor> loginResponseHandlerProvider) {
        return new LoginStateInteractorFactory(loginRepositoryProvider, unreadMessageInteractorProvider, domainRequestMapperProvider, loginResponseHandlerProvider);
    }

    public static LoginInteractor newInstance(LoginRepository loginRepository, UnreadMessageInteractor unreadMessageInteractor, DomainRequestMapper domainRequestMapper, LoginResponseHandlerDelegateInteractor loginResponseHandlerDelegateInteractor) {
        return new LoginInteractor(loginRepository, unreadMessageInteractor, domainRequestMapper, loginResponseHandlerDelegateInteractor);
    }

    @Override
    public LoginInteractor get() {
        // Each provider is called once per call. The four types differ, so an argument in the
        // wrong slot is a compile error rather than a silent mix-up.
        return newInstance(this.loginRepository.get(), this.unreadMessageInteractor.get(), this.domainRequestMapper.get(), this.loginResponseHandlerDelegateInteractor.get());
    }
}
