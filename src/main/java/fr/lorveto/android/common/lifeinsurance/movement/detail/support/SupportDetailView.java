/*
 * Contract for starting a fund-breakdown load by contract and movement.
 */
package fr.lorveto.android.common.lifeinsurance.movement.detail.support;

public interface SupportDetailView {
    void loadSupportDetail(String numberContract, String idMovement);
}
