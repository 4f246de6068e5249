/*
 * Supplies UserTypeResolver instances from a UserRepository provider and an ApplicationName
 * provider. Each get resolves both and constructs a new resolver, which AccountInteractorFactory
 * can take as an input.
 */
package fr.lorveto.authentication.rpim.login.interactor;

import dagger.internal.Factory;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.user.repository.UserRepository;
import javax.inject.Provider;

public final class LoginUseCaseFactory implements Factory<UserTypeResolver> {
    public final Provider<UserRepository> userRepository;
    /**
     * Holds the ApplicationName provider. It is passed second, after the user repository, in the
     * constructor, newInstance and get.
     */
    public final Provider<ApplicationName> versioningEntity;

    public LoginUseCaseFactory(Provider<UserRepository> userRepositoryProvider, Provider<ApplicationName> applicationNameProvider) {
        this.userRepository = userRepositoryProvider;
        this.versioningEntity = applicationNameProvider;
    }

    public static LoginUseCaseFactory create(Provider<UserRepository> userRepositoryProvider, Provider<ApplicationName> applicationNameProvider) {
        return new LoginUseCaseFactory(userRepositoryProvider, applicationNameProvider);
    }

    public static UserTypeResolver newInstance(UserRepository userRepository, ApplicationName applicationName) {
        return new UserTypeResolver(userRepository, applicationName);
    }

    @Override
    public UserTypeResolver get() {
        return newInstance(this.userRepository.get(), this.versioningEntity.get());
    }
}
