/*
 * Provides the module's AccountOperationsView, throwing a NullPointerException if
 * getOperationsView returns null.
 */
package net.norvemex.mescomptes.account.operations;

import dagger.internal.Factory;

public final class OperationsStateFactory {
  public static AccountOperationsView provideState(OperationsPresenter module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getOperationsView());
  }
}
