/*
 * Builds the KeypassController by passing the router and executor to the module. If the module
 * returns null, checkNotNullFromProvides throws instead of handing null to the injector.
 */
package net.norvemex.mescomptes.push.keypass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.push.keypass.KeypassController;
import fr.lorveto.core.interactors.keypass.KeypassRouter;

import java.util.concurrent.Executor;

public final class KeypassNotifierFactory {
  /**
   * Delegates to the module and checks the returned controller with checkNotNullFromProvides.
   */
  public static KeypassController proxyCreateKeypassNotifier(KeypassProvidersModule instance, KeypassRouter keypassService, Executor executor) {
    return Preconditions.checkNotNullFromProvides(instance.createKeypassNotifier(keypassService, executor));
  }
}
