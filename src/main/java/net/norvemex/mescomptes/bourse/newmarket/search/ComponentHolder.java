package net.norvemex.mescomptes.bourse.newmarket.search;

/**
 * Marker type for the search injector's access constructor.
 */
public final class ComponentHolder {}
