/*
 * Empty class; its type selects the ConditionsComponentFactory.Builder marker constructor.
 */
package net.norvemex.mescomptes.mobileo;

public final class ConditionsBuilderMarker {
}
