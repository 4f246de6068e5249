/*
 * Static provider that gets LoginActions from LoginFactory given an executor and the login
 * interactor, and rejects a null result.
 */
package fr.lorveto.android.common.authentication.login;

import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class LoginPresenterFactory {
  public static LoginActions provideLoginActions(LoginFactory instance, Executor executor,
      CommonLoginInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.createLoginActions(executor, interactor));
  }
}
