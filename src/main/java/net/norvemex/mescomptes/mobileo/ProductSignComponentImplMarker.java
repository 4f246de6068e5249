/*
 * Empty class; its type selects ConfirmationComponentImpl's four-argument marker constructor.
 */
package net.norvemex.mescomptes.mobileo;

public final class ProductSignComponentImplMarker {
}
