/*
 * Static setter that puts an injected DeviceInfoManager into a DonutChart's deviceManager field.
 */
package net.norvemex.mescomptes.account.operations.donut;

import fr.lorveto.shared.android.managers.DeviceInfoManager;

public final class OperationCellSetters {
  public static void setManagers(DonutChart instance, DeviceInfoManager deviceManager) {
    instance.deviceManager = deviceManager;
  }
}
