package net.norvemex.mescomptes.paylib.activation;

/** Marker type for the builder's extra constructor; never instantiated. */
public final class ActivationModule {
}
