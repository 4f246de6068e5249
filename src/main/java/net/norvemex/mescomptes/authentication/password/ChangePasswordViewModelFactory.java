package net.norvemex.mescomptes.authentication.password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.changepassword.green.infrastructure.ChangePasswordView;

public final class ChangePasswordViewModelFactory implements Factory<ChangePasswordView> {
  public static ChangePasswordView proxyGetView(ChangePasswordModule instance) {
    // The view from the module is returned only after Preconditions.e has been applied to it.
    return Preconditions.e(instance.getView());
  }
}
