package net.norvemex.mescomptes.demat.deactivation.step2;

// Placeholder type used only to tell the component constructors apart.
public final class DematDeactivationStep2Marker {
}
