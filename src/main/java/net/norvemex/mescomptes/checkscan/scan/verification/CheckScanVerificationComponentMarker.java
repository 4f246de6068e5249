package net.norvemex.mescomptes.checkscan.scan.verification;

/**
 * Marker type for the component constructor overload; never instantiated.
 */
public final class CheckScanVerificationComponentMarker {}
