/*
 * Supplies the current session's ProfileType: get reads a SessionStore from its provider and
 * passes it to AccountModule2.provideUserSegment, whose result must be non-null.
 */
package net.norvemex.mescomptes.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.entity.user.ProfileType;
import fr.lorveto.shared.session.SessionStore;

import javax.inject.Provider;

public final class UserFactory implements Factory<ProfileType> {
    public final Provider<SessionStore> sessionProvider;

    public UserFactory(Provider<SessionStore> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static UserFactory create(Provider<SessionStore> sessionProvider) {
        return new UserFactory(sessionProvider);
    }

    public static ProfileType provideUser(SessionStore session) {
        // Preconditions.checkNotNullFromProvides rejects a null profile type, so a session without one fails here.
        return Preconditions.checkNotNullFromProvides(AccountModule2.provideUserSegment(session));
    }

    @Override
    public ProfileType get() {
        // No caching: each get asks the provider again and recomputes the profile type.
        return provideUser(sessionProvider.get());
    }
}
