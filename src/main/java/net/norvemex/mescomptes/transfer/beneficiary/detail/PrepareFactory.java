package net.norvemex.mescomptes.transfer.beneficiary.detail;

import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.modification.infrastructure.prepare.PrepareAnalytics;

/**
 * Prepare tracking factory.
 * <p>
 * will provide with the holder's tracker implementation.
 */
public final class PrepareFactory {

    /**
     * Provides an implementation of prepare tracker.
     * @param holder tracker holder
     * @return prepare tracker
     */
    public static PrepareAnalytics provide(BeneficiaryAnalyticsPrepareHolder holder) {
        // Returns the holder's tracker as is; no other dependency is needed to build it.
        return Preconditions.checkNotNullFromProvides(holder.getBeneficiaryAnalyticsPrepareView());
    }
}
