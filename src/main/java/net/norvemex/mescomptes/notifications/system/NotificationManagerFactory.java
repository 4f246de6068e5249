/*
 * Obtains a NotificationManagerCompat for a given Context from a NotificationSystemPresenter.
 */
package net.norvemex.mescomptes.notifications.system;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationManagerFactory {
  public static NotificationManagerCompat provideNotificationManager(NotificationSystemPresenter notificationSystemPresenter,
      Context context) {
    // A null manager from the presenter is rejected here with a NullPointerException instead of
    // being handed on to callers.
    return Preconditions.checkNotNullFromProvides(notificationSystemPresenter.getNotificationManager(context));
  }
}
