/*
 * Declares an empty final class with no members.
 */
package net.norvemex.mescomptes.gedeo;

public final class GedeoConstants {
}
