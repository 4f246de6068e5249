/*
 * Supplies LoginRepositoryImpl instances built from a UserRepository provider. get resolves the
 * provider on each call and constructs a new LoginRepositoryImpl, which LoginRepositoryFactory2
 * can then take as its last dependency.
 */
package fr.lorveto.authentication.rpim.login;

import dagger.internal.Factory;
import fr.lorveto.user.repository.UserRepository;
import javax.inject.Provider;

public final class LoginInteractorFactory implements Factory<LoginRepositoryImpl> {
    public final Provider<UserRepository> userRepository;

    public LoginInteractorFactory(Provider<UserRepository> userRepositoryProvider) {
        this.userRepository = userRepositoryProvider;
    }

    public static LoginInteractorFactory create(Provider<UserRepository> userRepositoryProvider) {
        return new LoginInteractorFactory(userRepositoryProvider);
    }

    public static LoginRepositoryImpl newInstance(UserRepository userRepository) {
        return new LoginRepositoryImpl(userRepository);
    }

    @Override
    public LoginRepositoryImpl get() {
        // A provider with a scoped binding may return the same UserRepository across calls; the
        // LoginRepositoryImpl is new each time.
        return newInstance(this.userRepository.get());
    }
}
