package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.keypass;

import dagger.internal.Preconditions;

import fr.lorveto.authentication.infrastructure.strongauthentication.init.keypass.KeypassView;

public final class KeyPassInitRepositoryFactory {
  public static KeypassView provideInitView(KeyPassViews instance) {
    // The view returned by the module must be non-null; checkNotNullFromProvides is applied to it before it is
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.getInitView());
  }
}
