package net.norvemex.mescomptes.push.keypass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.push.keypass.KeypassController;
import fr.lorveto.core.interactors.keypass.KeypassRouter;

import java.util.concurrent.Executor;

public final class KeypassNotifierFactory implements Factory<KeypassController> {
  /**
   * Delegates to the module and checks the returned controller with Preconditions.e.
   */
  public static KeypassController proxyCreateKeypassNotifier(KeypassProvidersModule instance, KeypassRouter keypassService, Executor executor) {
    return Preconditions.e(instance.createKeypassNotifier(keypassService, executor));
  }
}
