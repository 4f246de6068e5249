/*
 * Static helper that derives the user's ProfileType from the SessionStore through
 * DashboardModule.getUserSegment, and throws a NullPointerException if the module returns null.
 */
package net.norvemex.mescomptes.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.entity.user.ProfileType;
import fr.lorveto.shared.session.SessionStore;

public final class UserEntityFactory {
    public static ProfileType proxyProvideUser(DashboardModule instance, SessionStore sessionStore) {
        return Preconditions.checkNotNullFromProvides(instance.getUserSegment(sessionStore));
    }
}
