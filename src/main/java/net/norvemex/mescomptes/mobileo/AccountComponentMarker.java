/*
 * Empty class; its type selects OfferComponentImpl's marker constructor.
 */
package net.norvemex.mescomptes.mobileo;

public final class AccountComponentMarker {
}
