package net.norvemex.mescomptes.checkscan.scan;

// Marker type that only selects the component's access constructor.
public final class CheckScanComponentAccess {}
