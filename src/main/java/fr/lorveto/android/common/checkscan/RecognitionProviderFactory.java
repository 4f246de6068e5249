/*
 * Static helper returning the CheckScanPhotoHelper built from a Context; SyncRepositoryFactory and
 * VerificationRepositoryFactory both take it, and null throws NullPointerException.
 */
package fr.lorveto.android.common.checkscan;

import android.content.Context;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.repository.tessi.checkrecognition.CheckScanPhotoHelper;

public final class RecognitionProviderFactory {

  public static CheckScanPhotoHelper provideRecognitionProvider(CheckScanModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.checkScanPhotoHelper(context));
  }
}
