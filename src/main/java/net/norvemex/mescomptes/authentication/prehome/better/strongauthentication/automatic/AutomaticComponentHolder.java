/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.automatic;

public final class AutomaticComponentHolder {
}
