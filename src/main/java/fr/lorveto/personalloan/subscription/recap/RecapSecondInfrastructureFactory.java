/*
 * Exposes a RecapPresenterView from the same RecapViewHolder type that RecapInfrastructureFactory
 * reads, but through getView rather than getPdfView; a null view raises NullPointerException.
 */
package fr.lorveto.personalloan.subscription.recap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapPresenterView;

public final class RecapSecondInfrastructureFactory {
  /**
   * Returns the holder's getView result, wrapped by Preconditions.checkNotNullFromProvides.
   */
  public static RecapPresenterView provideRecapSecondInfrastructure(RecapViewHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
