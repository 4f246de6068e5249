/*
 * Asks the module for a KeypassView built from the given ValueHolder and rejects a null result
 * through checkNotNullFromProvides.
 */
package net.norvemex.mescomptes.push.keypass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.push.keypass.KeypassView;

public final class KeypassServiceFactory {
  public static KeypassView proxyCreateKeypassView(KeypassProvidersModule instance,
      com.elnovex.executordecorator.ValueHolder<KeypassView> keypassViewHolder) {
    return Preconditions.checkNotNullFromProvides(instance.createKeypassView(keypassViewHolder));
  }
}
