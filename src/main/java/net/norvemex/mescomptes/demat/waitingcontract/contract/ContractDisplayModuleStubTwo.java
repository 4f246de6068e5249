package net.norvemex.mescomptes.demat.waitingcontract.contract;

/**
 * Marker type selecting the component's secondary constructor.
 */
public final class ContractDisplayModuleStubTwo {}
