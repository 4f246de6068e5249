package net.norvemex.mescomptes.profile.pfmAutoCateg;

// Marker type that only selects the builder's extra constructor.
public final class PfmAutoCategModule {
}
