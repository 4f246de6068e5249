package net.norvemex.mescomptes.emergency.soscard.countryselector;

/** Tag type for the component's extra constructor. */
public final class ComponentMarker {
}
