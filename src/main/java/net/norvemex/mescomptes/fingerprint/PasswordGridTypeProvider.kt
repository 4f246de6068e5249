/*
 * Picks the password grid layout for the device form factor, returning the tablet variant when the
 * device reports being a tablet.
 */
package net.norvemex.mescomptes.fingerprint

import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType

class PasswordGridTypeProvider {

    fun getPasswordGridType(deviceManager: DeviceInfoManager) =
            if (deviceManager.isTablet) PasswordGridType.MC_TABLET else PasswordGridType.MC_PHONE
}
