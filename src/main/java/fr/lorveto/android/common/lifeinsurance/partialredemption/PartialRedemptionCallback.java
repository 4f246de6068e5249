/*
 * Single entry point that starts loading a partial-redemption result.
 */
package fr.lorveto.android.common.lifeinsurance.partialredemption;

public interface PartialRedemptionCallback {
    void showRedemptionResult(String paymentId);
}
