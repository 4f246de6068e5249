/*
 * Builds a ContestationErrorHandler for an Android Context by delegating to
 * ContestationErrorHandlerFactory.createErrorHandler. A null handler is rejected with a
 * NullPointerException rather than returned.
 */
package fr.lorveto.smartcontestation.common.error;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorHandlerFactory implements Factory<ContestationErrorHandler> {
  public static ContestationErrorHandler create(ContestationErrorHandlerFactory errorHandlerFactory,
      Context context) {
    return Preconditions.checkNotNullFromProvides(errorHandlerFactory.createErrorHandler(context));
  }

  @Override
  public ContestationErrorHandler get() {
    return null;
  }
}
