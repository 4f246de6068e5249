/*
 * Returns the confirmation view held by the ConfirmationPresenter via getView; a null view throws
 * NullPointerException from checkNotNullFromProvides.
 */
package fr.lorveto.aggregation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.infrastructure.android.connection.confirmation.ConfirmationView;

/**
 * [ConfirmationView] Dagger (DI) factory
 *
 */
public final class ConnectionConfirmationFactory {

  public static ConfirmationView provideConfirmation(ConfirmationPresenter module) {
    return Preconditions.checkNotNullFromProvides(module.getView());
  }

}
