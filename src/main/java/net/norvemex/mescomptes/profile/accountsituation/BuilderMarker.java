package net.norvemex.mescomptes.profile.accountsituation;

/** Marker type for the builder constructor overload. */
public final class BuilderMarker {
}
