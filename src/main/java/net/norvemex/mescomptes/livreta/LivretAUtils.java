/*
 * Empty marker type for the extra AlimentationAutomatiqueSubcomponent constructor overload;
 * callers pass null.
 */
package net.norvemex.mescomptes.livreta;

public final class LivretAUtils {
}
