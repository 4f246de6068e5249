/*
 * Returns the presenter's item view and throws a NullPointerException if getItemView returns null.
 */
package net.norvemex.mescomptes.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.norvemex.mescomptes.notifications.infrastructure.NotificationItemsView;

public final class NotificationSettingsFactory {

    public static NotificationItemsView provide(NotificationPresenter notificationPresenter) {
        return Preconditions.checkNotNullFromProvides(notificationPresenter.getItemView());
    }

}
