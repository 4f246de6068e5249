package net.norvemex.mescomptes.wear.versioning;

// Marker type passed as null to select a constructor.
public final class VersioningScope {
}
