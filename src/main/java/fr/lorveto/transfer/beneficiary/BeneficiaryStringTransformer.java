/*
 * Single-method contract that maps one beneficiary string to another.
 */
package fr.lorveto.transfer.beneficiary;

public interface BeneficiaryStringTransformer {

    String transform(String input);
}
