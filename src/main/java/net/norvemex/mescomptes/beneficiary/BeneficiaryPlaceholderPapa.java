/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package net.norvemex.mescomptes.beneficiary;

public final class BeneficiaryPlaceholderPapa {
}
