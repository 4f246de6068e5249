package net.norvemex.mescomptes.push;

import android.content.Context;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.push.PushNotificationIds;

public final class CheckScanNotificationFactory {
  /**
   * Wraps the module call in Preconditions.checkNotNullFromProvides so the check-scan ids are checked before injection.
   */
  public static PushNotificationIds proxyCheckScanNotification(PushModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.checkScanNotification(context));
  }
}
