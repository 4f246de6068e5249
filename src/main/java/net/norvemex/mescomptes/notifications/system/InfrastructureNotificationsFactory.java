/*
 * Supplies the SystemNotificationView held by a NotificationSystemPresenter and rejects a null
 * view.
 */
package net.norvemex.mescomptes.notifications.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.norvemex.mescomptes.notifications.system.infrastructure.SystemNotificationView;

public final class InfrastructureNotificationsFactory {
  public static SystemNotificationView provideInfrastructureNotifications(
      NotificationSystemPresenter notificationSystemPresenter) {
    // checkNotNullFromProvides throws a NullPointerException when getView() returns null, so a
    // missing view fails at provision time.
    return Preconditions.checkNotNullFromProvides(notificationSystemPresenter.getView());
  }
}
