package net.norvemex.mescomptes.checkscan.scan.confirmation;

// Marker type selecting the builder's overloaded constructor.
public final class ConfirmationStub {}
