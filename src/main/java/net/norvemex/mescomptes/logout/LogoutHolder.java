/*
 * Empty class; the logout component's three-argument constructor accepts one, and build passes
 * null.
 */
package net.norvemex.mescomptes.logout;

public final class LogoutHolder {
}
