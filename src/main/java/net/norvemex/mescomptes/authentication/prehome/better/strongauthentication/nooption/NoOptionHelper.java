/*
 * Empty type; the no-option builder() passes null for its one constructor parameter of this type.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.nooption;

public final class NoOptionHelper {
}
