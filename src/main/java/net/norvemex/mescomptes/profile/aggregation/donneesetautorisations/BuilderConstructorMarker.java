package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations;

/*
 * Marker type selecting the extra constructor of the component builder.
 */
public final class BuilderConstructorMarker {
}
