/*
 * Empty class; its type selects the VerificationComponentFactory.Builder marker constructor.
 */
package net.norvemex.mescomptes.mobileo;

public final class VerificationBuilderMarker {
}
