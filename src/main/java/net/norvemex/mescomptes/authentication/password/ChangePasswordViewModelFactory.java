package net.norvemex.mescomptes.authentication.password;

import dagger.internal.Preconditions;

import fr.lorveto.changepassword.green.infrastructure.ChangePasswordView;

public final class ChangePasswordViewModelFactory {
  public static ChangePasswordView proxyGetView(ChangePasswordModule instance) {
    // The view from the module is returned only after the non-null check.
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
