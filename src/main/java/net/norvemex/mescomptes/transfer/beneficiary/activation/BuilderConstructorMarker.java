package net.norvemex.mescomptes.transfer.beneficiary.activation;

// Parameter type that selects the builder's delegating constructor.
public final class BuilderConstructorMarker {}
