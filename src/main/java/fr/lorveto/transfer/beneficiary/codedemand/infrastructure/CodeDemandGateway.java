/*
 * Declares four calls: submit, delete or update a code by address, and dismiss.
 */
package fr.lorveto.transfer.beneficiary.codedemand.infrastructure;

public interface CodeDemandGateway {
    void submitCode(String address);
    void deleteCode(String address);
    void updateCode(String address, String signature);
    void dismiss();
}
