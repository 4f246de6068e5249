/*
 * Declares a single no-argument start() call with no result.
 */
package fr.lorveto.transfer.beneficiary.list.infrastructure;

public interface BeneficiaryListLauncher {
    void start();
}
