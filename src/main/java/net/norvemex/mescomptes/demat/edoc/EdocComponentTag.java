package net.norvemex.mescomptes.demat.edoc;

// Marker type for the synthetic constructor of EdocComponent.EdocComponentImpl.
public final class EdocComponentTag {
}
