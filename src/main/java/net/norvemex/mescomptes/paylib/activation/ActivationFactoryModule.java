package net.norvemex.mescomptes.paylib.activation;

/** Marker type for the component's extra constructor; never instantiated. */
public final class ActivationFactoryModule {
}
