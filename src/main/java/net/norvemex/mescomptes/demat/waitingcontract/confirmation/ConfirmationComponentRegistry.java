package net.norvemex.mescomptes.demat.waitingcontract.confirmation;

/**
 * Marker type selecting the builder's secondary constructor.
 */
public final class ConfirmationComponentRegistry {}
