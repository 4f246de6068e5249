/*
 * Empty final class with no fields, methods or constructors declared.
 */
package net.norvemex.mescomptes.home;

public final class HomeUtils {

}
