package net.norvemex.mescomptes.checkscan.scan.confirmation;

// Marker type selecting the component's overloaded constructor.
public final class ConfirmationComponentFactory {}
