/*
 * Declares an empty final class; the component uses it only as a constructor-selecting parameter
 * type.
 */
package net.norvemex.mescomptes.demat.waitingcontract.pending;

public final class PendingContractFactory {}
