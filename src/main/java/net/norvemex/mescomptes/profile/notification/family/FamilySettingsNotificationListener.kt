/*
 * Registers two callbacks in one call: one receives a threshold item and a boolean, the other
 * takes nothing.
 */
package net.norvemex.mescomptes.profile.notification.family

import net.norvemex.mescomptes.family.settings.infrastructure.NotificationSubFamilyItem.ThresholdItem

interface FamilySettingsNotificationListener {
    fun setOnSettingChanged(
        onSettingChanged: (ThresholdItem, Boolean) -> Unit,
        onAction: () -> Unit
    )
}
