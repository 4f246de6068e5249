/*
 * Static helper returning the module's CheckRecognitionDataSource, an input of
 * VerificationRepositoryFactory; a null result throws NullPointerException.
 */
package fr.lorveto.android.common.checkscan;

import dagger.internal.Preconditions;
import fr.lorveto.bellaren.repository.tessi.checkrecognition.CheckRecognitionDataSource;

public final class RecognitionServiceFactory {

  public static CheckRecognitionDataSource provideRecognitionService(CheckScanModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.checkRecognitionDataSource());
  }
}
