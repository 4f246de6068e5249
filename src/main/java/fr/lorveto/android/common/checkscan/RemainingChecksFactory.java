/*
 * Static helper returning the module's RemainingChecksDataSource for
 * RemainingChecksRepositoryFactory; a null result throws NullPointerException.
 */
package fr.lorveto.android.common.checkscan;

import dagger.internal.Preconditions;
import fr.lorveto.bellaren.repository.tessi.getRemainingChecks.RemainingChecksDataSource;

public final class RemainingChecksFactory {

  public static RemainingChecksDataSource provideRemainingChecks(CheckScanModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.remainingChecksDataSource());
  }
}
