/*
 * Exposes the RecapScreen obtained from RecapViewHolder.getPdfView, not getView, and rejects a
 * null screen with a NullPointerException at provision time.
 */
package fr.lorveto.personalloan.subscription.recap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapScreen;

public final class RecapInfrastructureFactory {
  public static RecapScreen provideRecapInfrastructure(RecapViewHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getPdfView());
  }
}
