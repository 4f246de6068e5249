package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.keypass;

import dagger.internal.c;

import fr.lorveto.authentication.infrastructure.strongauthentication.init.keypass.KeypassView;

public final class KeyPassInitRepositoryFactory implements dagger.internal.b<KeypassView> {
  public static KeypassView provideInitView(KeyPassViews instance) {
    // The view returned by the module must be non-null; c.e is applied to it before it is
    // returned.
    return c.e(instance.getInitView());
  }
}
