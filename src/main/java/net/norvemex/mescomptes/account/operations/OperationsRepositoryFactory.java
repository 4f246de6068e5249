/*
 * Provides the OperationSorter built by the module's createInteractor, throwing a
 * NullPointerException if that returns null.
 */
package net.norvemex.mescomptes.account.operations;

import dagger.internal.Factory;

import fr.lorveto.rop.interactors.OperationSorter;

public final class OperationsRepositoryFactory {
  public static OperationSorter provideRepository(OperationsPresenter module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createInteractor());
  }
}
