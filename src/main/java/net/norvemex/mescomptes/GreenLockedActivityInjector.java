/*
 * Assigns a DeviceInfoManager to a GreenLockedActivity's deviceManager field;
 * AcceoHelpPageComponent calls this during activity injection.
 */
package net.norvemex.mescomptes;

import fr.lorveto.shared.android.managers.DeviceInfoManager;

public final class GreenLockedActivityInjector {
    public static void injectManager(GreenLockedActivity target, DeviceInfoManager deviceManager) {
        target.deviceManager = deviceManager;
    }
}
