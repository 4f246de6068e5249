package net.norvemex.mescomptes.checkscan.scan;

// Marker type that only selects the builder's access constructor.
public final class CheckScanBuilderAccess {}
