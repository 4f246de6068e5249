/*
 * Passes enabled and disabled display calls straight to the view given at construction.
 */
package net.norvemex.mescomptes.notifications.system.infrastructure

class SystemNotificationPresenter(private val view: SystemNotificationView) {

    fun showDisabled() {
        view.showDisabled()
    }

    fun showEnabled() {
        view.showEnabled()
    }
}
