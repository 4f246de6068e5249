/*
 * Single injection entry point, implemented by ForgottenPasswordComponentImpl, which fills every
 * activity field.
 */
package net.norvemex.mescomptes.authentication.password.forgotten;

public interface ForgottenPasswordInjector {
  void inject(ForgottenPasswordActivity activity);
}
