/*
 * Static Dagger provision helper that returns whatever the module's createNotificationManager
 * builds from the context, throwing NullPointerException instead of returning null.
 */
package fr.bellaren.gtea.common;

import android.content.Context;

import androidx.core.app.x0;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationFactory {
  public static x0 provideNotificationManager(NotificationModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.createNotificationManager(context));
  }
}
