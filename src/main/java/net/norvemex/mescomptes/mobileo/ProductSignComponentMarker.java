/*
 * Empty class; its type selects the ConfirmationComponentFactory.Builder marker constructor.
 */
package net.norvemex.mescomptes.mobileo;

public final class ProductSignComponentMarker {
}
