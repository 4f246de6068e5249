/*
 * Receives category lists from NotificationsPresenter through one of three display modes, plus
 * retry and error signals.
 */
package net.norvemex.mescomptes.notifications.infrastructure

interface NotificationsView {

    fun showPfmCategories(categories: List<NotificationViewModel>)

    fun showCategories(categories: List<NotificationViewModel>)

    fun showGlobalDisabled(categories: List<NotificationViewModel>)

    fun showRetry()

    fun showError()
}
