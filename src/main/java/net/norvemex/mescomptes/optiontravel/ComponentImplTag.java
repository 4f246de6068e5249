package net.norvemex.mescomptes.optiontravel;

// Marker type that only gives the component implementation's synthetic constructor its own signature.
public final class ComponentImplTag {
}
