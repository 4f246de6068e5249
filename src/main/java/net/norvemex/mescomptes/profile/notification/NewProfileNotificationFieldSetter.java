/*
 * Writes the two notification controllers straight into a NewProfileNotificationActivity's fields:
 * the category controller goes to controller and the item controller to setNotificationController,
 * so an injector can fill them after the activity exists.
 */
package net.norvemex.mescomptes.profile.notification;

import net.norvemex.mescomptes.notifications.infrastructure.NotificationCategoryController;
import net.norvemex.mescomptes.notifications.infrastructure.NotificationItemController;

public final class NewProfileNotificationFieldSetter {
    public static void setInfrastructure(NewProfileNotificationActivity newProfileNotificationActivity, NotificationCategoryController notificationcateforycontroller) {
        newProfileNotificationActivity.controller = notificationcateforycontroller;
    }

    public static void setNotificationDataSource(NewProfileNotificationActivity newProfileNotificationActivity, NotificationItemController notificationitemcontroller) {
        newProfileNotificationActivity.setNotificationController = notificationitemcontroller;
    }
}
