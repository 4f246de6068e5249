/*
 * Empty type whose value the two-argument ForgottenPasswordComponentImpl constructor ignores.
 */
package net.norvemex.mescomptes.authentication.password.forgotten;

public final class ForgottenPasswordModuleC {}
