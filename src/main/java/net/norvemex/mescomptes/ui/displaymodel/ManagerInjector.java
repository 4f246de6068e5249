package net.norvemex.mescomptes.ui.displaymodel;

import fr.lorveto.shared.android.managers.DeviceInfoManager;

/**
 * Sets the device info manager on an operation view holder.
 */
public final class ManagerInjector {
    /**
     * Writes the field directly, so it must be called before the holder needs the manager.
     */
    public static void setManager(OperationViewHolder holder, DeviceInfoManager deviceInfoManager) {
        holder.deviceManager = deviceInfoManager;
    }
}
