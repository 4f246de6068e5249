/*
 * Empty type; the no-option component passes null wherever a parameter of this type appears.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.nooption;

public final class NoOptionFactory {

}
