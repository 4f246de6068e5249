package net.norvemex.mescomptes.newmc.cards;

/** Marker type for the generated component's overloaded constructor. */
public final class CardsMarker {
}
