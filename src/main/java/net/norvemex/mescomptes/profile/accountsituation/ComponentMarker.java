package net.norvemex.mescomptes.profile.accountsituation;

/** Marker type for the component constructor overload used by the builder. */
public final class ComponentMarker {
}
