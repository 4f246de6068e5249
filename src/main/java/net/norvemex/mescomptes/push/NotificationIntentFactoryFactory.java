package net.norvemex.mescomptes.push;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.push.NotificationIntentFactory;

public final class NotificationIntentFactoryFactory {
  /**
   * Wraps the module call in Preconditions.checkNotNullFromProvides so the intent factory is checked before injection.
   */
  public static NotificationIntentFactory proxyNotificationIntentFactory(PushModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.notificationIntentFactory());
  }
}
