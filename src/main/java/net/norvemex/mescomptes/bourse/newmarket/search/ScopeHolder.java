package net.norvemex.mescomptes.bourse.newmarket.search;

/**
 * Marker type for the result injector's access constructor.
 */
public final class ScopeHolder {}
