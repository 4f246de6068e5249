package net.norvemex.mescomptes.demat.deactivation.step2;

// Placeholder type used only to tell the builder constructors apart.
public final class DematDeactivationStep2BuilderMarker {
}
