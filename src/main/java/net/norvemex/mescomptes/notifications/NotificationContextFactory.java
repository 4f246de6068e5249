/*
 * Exposes the presenter's NotificationManagerCompat, throwing a NullPointerException if the
 * presenter returns null.
 */
package net.norvemex.mescomptes.notifications;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationContextFactory {

    public static NotificationManagerCompat provide(NotificationPresenter notificationPresenter) {
        return Preconditions.checkNotNullFromProvides(notificationPresenter.getNotificationManager());
    }

}
