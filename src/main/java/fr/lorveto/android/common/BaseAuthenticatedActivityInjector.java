/*
 * Writes a SessionStore and a ResettableCache into fields of a BaseAuthenticatedActivity; each
 * call overwrites its field, and no argument is checked for null.
 */
package fr.lorveto.android.common;

import fr.lorveto.core.common.ResettableCache;
import fr.lorveto.shared.session.SessionStore;

public final class BaseAuthenticatedActivityInjector {
    public static void injectSession(BaseAuthenticatedActivity baseActivity, SessionStore sessionRepository) {
        baseActivity.sessionRepository = sessionRepository;
    }

    public static void injectCoreCommon(BaseAuthenticatedActivity baseActivity, ResettableCache coreCommon) {
        baseActivity.timeoutHandler = coreCommon;
    }
}
