package net.norvemex.mescomptes.newmc.cards;

/** Marker type for the generated builder's overloaded constructor. */
public final class CardsHolder {
}
