package net.norvemex.mescomptes.checkscan.scan.verification;

/**
 * Marker type for the builder constructor overload; never instantiated.
 */
public final class CheckScanVerificationBuilderMarker {}
