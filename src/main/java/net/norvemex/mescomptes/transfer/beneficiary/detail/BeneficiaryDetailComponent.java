/*
 * Declares a single operation that injects a BeneficiaryDetailActivity.
 */
package net.norvemex.mescomptes.transfer.beneficiary.detail;

public interface BeneficiaryDetailComponent {
    void inject(BeneficiaryDetailActivity activity);
}
