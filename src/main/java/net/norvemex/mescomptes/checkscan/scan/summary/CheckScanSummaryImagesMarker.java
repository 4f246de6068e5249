package net.norvemex.mescomptes.checkscan.scan.summary;

/**
 * Marker type for the images injector constructor overload; never instantiated.
 */
public final class CheckScanSummaryImagesMarker {}
