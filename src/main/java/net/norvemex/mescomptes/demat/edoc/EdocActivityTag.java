package net.norvemex.mescomptes.demat.edoc;

// Marker type for the synthetic constructor of EdocComponent.EdocActivitySubcomponentImpl.
public final class EdocActivityTag {
}
