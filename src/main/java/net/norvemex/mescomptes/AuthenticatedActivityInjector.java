/*
 * Static setters that put a device info manager, a main-thread executor and a password
 * verification presenter into fields of an AuthenticatedActivity. Each call overwrites one field
 * and does no null check.
 */
package net.norvemex.mescomptes;

import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.authentication.verifypassword.VerifyPresenter;
import fr.lorveto.shared.android.managers.DeviceInfoManager;

public final class AuthenticatedActivityInjector {
    public static void injectManager(AuthenticatedActivity target, DeviceInfoManager deviceManager) {
        target.deviceManager = deviceManager;
    }

    /**
     * Despite the feature settings name, this stores the executor in the activity's executor
     * field.
     */
    public static void injectFeatureSettings(AuthenticatedActivity target,
            MainThreadExecutor mainThreadExecutor) {
        target.executor = mainThreadExecutor;
    }

    public static void injectVerifyPassword(AuthenticatedActivity target,
            VerifyPresenter verifyPresenter) {
        target.passwordVerifiablePresenter = verifyPresenter;
    }
}
