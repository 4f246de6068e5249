package fr.lorveto.shared.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.error.ErrorPresenter;

/**
 * The module supplies the presenter; a null result is rejected.
 */
public final class ErrorHandlerFactory implements Factory<ErrorPresenter> {
  public static ErrorPresenter provideInstance(AppModule appModule) {
    return Preconditions.e(appModule.provideErrorHandler());
  }
}
