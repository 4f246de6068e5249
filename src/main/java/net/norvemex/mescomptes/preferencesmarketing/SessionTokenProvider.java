package net.norvemex.mescomptes.preferencesmarketing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.session.SessionStore;

/**
 * Supplies the string the module's getDashboardName returns for the given session store, and
 * throws if it is null. The component feeds it to the dashboard repository.
 */
public final class SessionTokenProvider {
    public static String provideSessionToken(PreferencesMarketingModule module, SessionStore sessionStore) {
        return Preconditions.checkNotNullFromProvides(module.getDashboardName(sessionStore));
    }
}
