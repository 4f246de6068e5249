package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.keypass;

import dagger.internal.c;

import fr.lorveto.authentication.infrastructure.strongauthentication.validation.keypass.KeypassValidationView;

public final class KeyPassValidationRepositoryFactory implements dagger.internal.b<KeypassValidationView> {
  public static KeypassValidationView provideValidationView(KeyPassViews instance) {
    // Returns the module's validation view, which must be non-null since c.e is applied.
    return c.e(instance.getValidationView());
  }
}
