/*
 * Static provider that asks LoginFactory to build a ChangePasswordInteractor around the password
 * change repository. It throws if the result is null.
 */
package fr.lorveto.android.common.authentication.login;

import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.ChangePasswordInteractor;
import fr.lorveto.core.repository.PasswordChangeRepository;

public final class LoginInteractorFactory {
  public static ChangePasswordInteractor provideChangePasswordInteractor(LoginFactory instance,
      PasswordChangeRepository passwordChangeRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createPasswordChangeInteractor(passwordChangeRepository));
  }
}
