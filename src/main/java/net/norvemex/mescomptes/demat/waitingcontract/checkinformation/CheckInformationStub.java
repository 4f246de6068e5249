package net.norvemex.mescomptes.demat.waitingcontract.checkinformation;

/**
 * Parameter type of the component implementation's extra constructor; only ever passed as null.
 */
public final class CheckInformationStub {}
