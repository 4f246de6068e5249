package net.norvemex.mescomptes.checkscan.scan.summary;

/**
 * Marker type for the builder constructor overload; never instantiated.
 */
public final class CheckScanSummaryBuilderMarker {}
