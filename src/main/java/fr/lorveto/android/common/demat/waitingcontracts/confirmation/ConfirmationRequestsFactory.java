/*
 * Returns ConfirmationModule's ConfirmationCallbacks for the executor and the
 * ConfirmationCallbacksImpl, and throws if the module hands back null.
 */
package fr.lorveto.android.common.demat.waitingcontracts.confirmation;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmationRequestsFactory {
  public static ConfirmationCallbacks provide(Executor executor, ConfirmationCallbacksImpl callbacks) {
    return Preconditions.checkNotNullFromProvides(ConfirmationModule.createCallbacks(executor, callbacks));
  }
}
