package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.keypass;

import fr.lorveto.authentication.infrastructure.strongauthentication.init.keypass.KeypassPresenter;
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.keypass.KeypassValidationController;

public final class KeyPassActivityInjector {
  /**
   * Injects the init presenter into the given Activity.
   *
   * @param target the Activity instance whose field to inject
   */
  public static void injectInitPresenter(StrongAuthenticationKeyPassActivity target,
      KeypassPresenter initPresenter) {
    // Overwrites any value already in the field; a null presenter is stored as is.
    target.initController = initPresenter;
  }

  /**
   * Injects the validation presenter into the given Activity.
   *
   * @param target the Activity instance whose field to inject
   */
  public static void injectValidationPresenter(StrongAuthenticationKeyPassActivity target,
      KeypassValidationController validationPresenter) {
    // Overwrites the activity's validation controller field with no null check.
    target.validationController = validationPresenter;
  }
}
