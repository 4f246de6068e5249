/*
 * Contract for starting a taxation load by contract and movement.
 */
package fr.lorveto.android.common.lifeinsurance.movement.detail.taxation;

public interface TaxationDetailView {
    void loadTaxationDetail(String numberContract, String idMovement);
}
