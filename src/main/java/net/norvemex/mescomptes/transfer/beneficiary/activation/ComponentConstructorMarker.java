package net.norvemex.mescomptes.transfer.beneficiary.activation;

// Parameter type that selects the component implementation's delegating constructor.
public final class ComponentConstructorMarker {}
