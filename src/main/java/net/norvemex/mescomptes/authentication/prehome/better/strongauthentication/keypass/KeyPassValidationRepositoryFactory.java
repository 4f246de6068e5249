package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.keypass;

import dagger.internal.Preconditions;

import fr.lorveto.authentication.infrastructure.strongauthentication.validation.keypass.KeypassValidationView;

public final class KeyPassValidationRepositoryFactory {
  public static KeypassValidationView provideValidationView(KeyPassViews instance) {
    // Returns the module's validation view, which must be non-null since checkNotNullFromProvides is applied.
    return Preconditions.checkNotNullFromProvides(instance.getValidationView());
  }
}
