package net.norvemex.mescomptes.checkscan.scan.summary;

/**
 * Marker type for the component constructor overload; never instantiated.
 */
public final class CheckScanSummaryComponentMarker {}
