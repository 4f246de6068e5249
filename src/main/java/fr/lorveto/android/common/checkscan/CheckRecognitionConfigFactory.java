/*
 * Static helper returning the module's amount data source, which VerificationRepositoryFactory
 * consumes; a null result throws NullPointerException.
 */
package fr.lorveto.android.common.checkscan;

import dagger.internal.Preconditions;
import fr.lorveto.bellaren.repository.tessi.checkrecognition.TessiAmountDataSource;

public final class CheckRecognitionConfigFactory {

  public static TessiAmountDataSource provideRecognitionConfig(CheckScanModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.checkRecognitionAmountSource());
  }
}
