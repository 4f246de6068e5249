/*
 * Dagger module whose method builds a new UserInteractor around the injected UserRepository on
 * each call.
 */
package fr.lorveto.android.common.authentication;

import dagger.Module;
import dagger.Provides;
import fr.lorveto.core.interactors.UserInteractor;
import fr.lorveto.user.repository.UserRepository;

@Module
public class AuthenticationModule {
    @Provides
    public UserInteractor provideAuthenticationInteractor(UserRepository userRepository) {
        return new UserInteractor(userRepository);
    }
}
