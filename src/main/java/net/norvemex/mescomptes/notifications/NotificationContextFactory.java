package net.norvemex.mescomptes.notifications;

import androidx.core.app.x0;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationContextFactory {

    /**
     * Takes the notification manager wrapper from the presenter; a null result is rejected.
     */
    public static x0 provide(NotificationPresenter notificationPresenter) {
        return Preconditions.checkNotNullFromProvides(notificationPresenter.provideNotificationManager());
    }

}
