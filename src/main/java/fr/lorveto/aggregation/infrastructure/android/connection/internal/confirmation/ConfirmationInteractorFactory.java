/*
 * Builds the InternalConnectionInteractor through the confirmation module from a Synchronizable,
 * and throws NullPointerException rather than return null when the module yields nothing.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation;

import dagger.internal.Preconditions;
import fr.lorveto.aggregation.interactor.connection.internal.InternalConnectionInteractor;
import fr.lorveto.aggregation.repository.Synchronizable;

public final class ConfirmationInteractorFactory {
  public static InternalConnectionInteractor create(ConfirmationModule module, Synchronizable synchronizable) {
    return Preconditions.checkNotNullFromProvides(module.createInteractor(synchronizable));
  }
}
