/*
 * Empty marker type for the extra LivretAComponentBuilder constructor overload; builder() passes
 * null.
 */
package net.norvemex.mescomptes.livreta;

public final class LivretAEntry {
}
