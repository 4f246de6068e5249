package net.norvemex.mescomptes.legalnotice;

/**
 * Marker type selecting the component implementation's constructor.
 */
public final class LegalNoticeAccessMarker {
}
