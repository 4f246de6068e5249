/*
 * Declares an empty final class; the builder's second constructor accepts it and ignores it.
 */
package net.norvemex.mescomptes.assistance;

public final class AssistanceBuilderMarker {
}
