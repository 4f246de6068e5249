/*
 * Empty class; its type selects ConditionsComponentImpl's three-argument marker constructor.
 */
package net.norvemex.mescomptes.mobileo;

public final class ConditionsComponentMarker {
}
