/*
 * Returns the presenter's NotificationsView and throws a NullPointerException when getView gives
 * null.
 */
package net.norvemex.mescomptes.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.norvemex.mescomptes.notifications.infrastructure.NotificationsView;

public final class NotificationInfrastructureFactory {

    public static NotificationsView provides(NotificationPresenter notificationPresenter) {
        return Preconditions.checkNotNullFromProvides(notificationPresenter.getView());
    }

}
