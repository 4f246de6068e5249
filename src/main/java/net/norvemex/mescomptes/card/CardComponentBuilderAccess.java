package net.norvemex.mescomptes.card;

/**
 * Marker type that selects the builder constructor used by {@link DaggerCardComponent#builder()}.
 */
public final class CardComponentBuilderAccess {}
