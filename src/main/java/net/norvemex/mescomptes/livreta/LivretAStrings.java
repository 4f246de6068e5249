/*
 * Empty marker type for the extra LivretAComponentImpl constructor overload; the builder passes
 * null.
 */
package net.norvemex.mescomptes.livreta;

public final class LivretAStrings {
}
