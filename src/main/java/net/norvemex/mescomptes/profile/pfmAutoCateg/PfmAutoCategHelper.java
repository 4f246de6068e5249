package net.norvemex.mescomptes.profile.pfmAutoCateg;

// Marker type that only selects the component's extra constructor.
public final class PfmAutoCategHelper {
}
