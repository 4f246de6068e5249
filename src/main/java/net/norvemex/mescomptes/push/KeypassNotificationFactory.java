package net.norvemex.mescomptes.push;

import android.content.Context;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.push.PushNotificationIds;

public final class KeypassNotificationFactory {
  /**
   * Wraps the module call in Preconditions.checkNotNullFromProvides so the keypass ids are checked before injection.
   */
  public static PushNotificationIds proxyKeypassNotification(PushModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.keypassNotification(context));
  }
}
