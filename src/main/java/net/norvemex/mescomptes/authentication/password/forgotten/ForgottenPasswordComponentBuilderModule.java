/*
 * Empty type whose value the one-argument ForgottenPasswordComponentBuilder constructor ignores.
 */
package net.norvemex.mescomptes.authentication.password.forgotten;

public final class ForgottenPasswordComponentBuilderModule {}
