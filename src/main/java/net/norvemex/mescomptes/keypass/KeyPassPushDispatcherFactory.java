/*
 * Supplies the key pass push router from KeyPassPushModule; if the module returns null,
 * checkNotNullFromProvides throws NullPointerException.
 */
package net.norvemex.mescomptes.keypass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.push.PushIntentFactory;

public final class KeyPassPushDispatcherFactory {
  public static PushIntentFactory provideKeyPassPushDispatcher(KeyPassPushModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createPushRouter());
  }
}
