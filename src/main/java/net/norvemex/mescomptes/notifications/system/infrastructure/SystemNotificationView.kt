/*
 * Display contract with one callback for each notification state.
 */
package net.norvemex.mescomptes.notifications.system.infrastructure

interface SystemNotificationView {

    fun showEnabled()

    fun showDisabled()
}
