package net.norvemex.mescomptes.bourse.newmarket.search;

/**
 * Marker type for the result detail injector's access constructor.
 */
public final class ConstantsHolder {}
