package net.norvemex.mescomptes.push;

import android.content.Context;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.push.PushNotificationIds;

public final class CommonNotificationFactory {
  /**
   * Wraps the module call in Preconditions.checkNotNullFromProvides so the common ids are checked before injection.
   */
  public static PushNotificationIds proxyCommonNotification(PushModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.commonNotification(context));
  }
}
