/*
 * Static helper returning AppModule's ErrorPresenter and failing on null; it has no Factory
 * instance form.
 */
package fr.lorveto.shared.android;

import dagger.internal.Preconditions;

import fr.lorveto.shared.error.ErrorPresenter;

public final class ErrorHandlerFactory {
  public static ErrorPresenter provideInstance(AppModule appModule) {
    return Preconditions.checkNotNullFromProvides(appModule.provideErrorHandler());
  }
}
