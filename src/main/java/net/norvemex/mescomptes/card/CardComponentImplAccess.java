package net.norvemex.mescomptes.card;

/**
 * Marker type that selects the component constructor used by {@link DaggerCardComponent.Builder#build()}.
 */
public final class CardComponentImplAccess {}
