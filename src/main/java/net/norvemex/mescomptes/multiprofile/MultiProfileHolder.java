package net.norvemex.mescomptes.multiprofile;

/** Marker type for the generated component's overloaded constructor. */
public final class MultiProfileHolder {
}
