/*
 * Declares an empty final class holding no state and defining no methods.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess;

public final class SignProcessAnalytics {
}
