package net.norvemex.mescomptes.demat.edoc;

// Marker type for the synthetic constructor of EdocComponent.EdocComponentBuilder.
public final class EdocScope {
}
