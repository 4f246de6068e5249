package net.norvemex.mescomptes.demat.edoc;

// Marker type for the synthetic constructor of EdocComponent.EdocConfirmationSubcomponentImpl.
public final class EdocConfirmationTag {
}
