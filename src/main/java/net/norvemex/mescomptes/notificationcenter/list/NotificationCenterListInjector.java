/*
 * Writes the given controller into the activity's controller field; the list component calls it
 * while injecting the activity.
 */
package net.norvemex.mescomptes.notificationcenter.list;

import fr.lorveto.android.common.notificationcenter.list.infrastructure.NotificationListController;

public final class NotificationCenterListInjector {

    public static void injectInfrastructure(
            NotificationCenterListActivity notificationCenterListActivity,
            NotificationListController notificationListController) {
        notificationCenterListActivity.controller = notificationListController;
    }

}
