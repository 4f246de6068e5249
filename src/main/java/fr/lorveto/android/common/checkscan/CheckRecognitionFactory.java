/*
 * Static helper returning the module's SubmitDepositDataSource, an input of
 * CheckScanRepositoryFactory; a null result throws NullPointerException.
 */
package fr.lorveto.android.common.checkscan;

import dagger.internal.Preconditions;
import fr.lorveto.bellaren.repository.tessi.checkrecognition.SubmitDepositDataSource;

public final class CheckRecognitionFactory {

  public static SubmitDepositDataSource provideCheckRecognition(CheckScanModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.submitDepositDataSource());
  }
}
