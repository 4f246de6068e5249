/*
 * Declares an empty final class with no fields or methods.
 */
package net.norvemex.mescomptes.transfer.beneficiary.detail;

public final class DetailScope {
}
