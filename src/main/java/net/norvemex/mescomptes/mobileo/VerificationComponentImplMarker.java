/*
 * Empty class; its type selects VerificationComponentImpl's three-argument marker constructor.
 */
package net.norvemex.mescomptes.mobileo;

public final class VerificationComponentImplMarker {
}
