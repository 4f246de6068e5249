package net.norvemex.mescomptes.demat.waitingcontract.confirmation;

/**
 * Marker type selecting the component's secondary constructor.
 */
public final class ConfirmationModuleStub {}
