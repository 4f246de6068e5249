package fr.lorveto.android.common.managers

import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.shared.android.managers.DeviceInfoManager

/**
 * Provides a code that depends on the device type.
 */
class AppVersionProvider(private val deviceManager: DeviceInfoManager) : StringProvider {

  /**
   * "006" for phones, "005" otherwise.
   */
  override fun getText(): String = if (deviceManager.isPhone) "006" else "005"
}
