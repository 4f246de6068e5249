package net.norvemex.mescomptes.bourse.newmarket.search;

/**
 * Marker type for the component implementation's access constructor.
 */
public final class ModuleHolder {}
