package net.norvemex.mescomptes.optiontravel;

// Marker type that only gives the init subcomponent's synthetic constructor its own signature.
public final class InitComponentImplTag {
}
