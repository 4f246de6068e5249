/*
 * Injection contract that supplies dependencies to a NotificationCenterListActivity.
 */
package net.norvemex.mescomptes.notificationcenter.list

interface NotificationListComponent {

    fun inject(activity: NotificationCenterListActivity)
}
