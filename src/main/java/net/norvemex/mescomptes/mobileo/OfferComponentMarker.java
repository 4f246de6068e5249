/*
 * Empty class; its type selects the OfferComponentFactory.Builder marker constructor.
 */
package net.norvemex.mescomptes.mobileo;

public final class OfferComponentMarker {
}
