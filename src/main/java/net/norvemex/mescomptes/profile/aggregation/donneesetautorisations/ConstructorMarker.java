package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations;

/*
 * Marker type selecting the extra constructor of the component implementation.
 */
public final class ConstructorMarker {
}
