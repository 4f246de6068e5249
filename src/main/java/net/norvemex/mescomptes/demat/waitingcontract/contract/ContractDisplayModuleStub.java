package net.norvemex.mescomptes.demat.waitingcontract.contract;

/**
 * Marker type selecting the builder's secondary constructor.
 */
public final class ContractDisplayModuleStub {}
