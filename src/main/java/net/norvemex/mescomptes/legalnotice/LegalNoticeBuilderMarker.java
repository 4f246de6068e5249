package net.norvemex.mescomptes.legalnotice;

/**
 * Marker type selecting the component builder's constructor.
 */
public final class LegalNoticeBuilderMarker { }
