/*
 * Decides whether instant transfer can be offered and passes the result to the presenter.
 * refreshAvailability reads the session segment, picks one of two resolvers from the application
 * name and segment, and hands the outcome to showAvailability. Each resolver checks feature flags
 * first, in order, and returns Unavailable unless the in-memory amount store reports a set amount.
 */
package fr.lorveto.transfer.instant.configuration.interactors

import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.instant.configuration.infrastructure.InstantTransferConfigurationPresenter
import fr.lorveto.transfer.instant.infrastructure.TransferAmount

class InstantTransferConfigInteractor(
    private val presenter: InstantTransferConfigurationPresenter,
    private val userSessionRepository: SessionStore,
    private val inMemoryRepository: TransferAmount,
    private val featureFlipper: FeatureFlipper,
    private val applicationName: ApplicationName
) {

    /**
     * Any enabled flag in this first-match chain yields Unavailable; only when none match and an
     * amount is set does it return that amount with the segment read again from the session store.
     */
    fun resolveMcAvailability(segment: ProfileType) = when {
        featureFlipper.isEnabled(FeatureFlag.INSTANT_TRANSFER_MC) -> InstantTransferAvailability.Unavailable
        segment.isBpf() && featureFlipper.isEnabled(FeatureFlag.INSTANT_TRANSFER_MC_BPF) -> InstantTransferAvailability.Unavailable
        inMemoryRepository.isAmountSet -> InstantTransferAvailability.AvailableMcPartBpf(inMemoryRepository.amount, userSessionRepository.segment)
        else -> InstantTransferAvailability.Unavailable
    }

    /**
     * Same first-match order with an extra PRO-only flag; for example, a PRO segment with
     * INSTANT_TRANSFER_PRO enabled returns Unavailable even when an amount is set.
     */
    fun resolveTransferAvailability(segment: ProfileType) = when {
        featureFlipper.isEnabled(FeatureFlag.INSTANT_TRANSFER) -> InstantTransferAvailability.Unavailable
        segment.isBpf() && featureFlipper.isEnabled(FeatureFlag.INSTANT_TRANSFER_BPF) -> InstantTransferAvailability.Unavailable
        segment == ProfileType.PRO && featureFlipper.isEnabled(FeatureFlag.INSTANT_TRANSFER_PRO) -> InstantTransferAvailability.Unavailable
        inMemoryRepository.isAmountSet -> InstantTransferAvailability.Available(inMemoryRepository.amount)
        else -> InstantTransferAvailability.Unavailable
    }

    fun refreshAvailability() {
        val segment = userSessionRepository.segment
        // The MESCOMPTES path applies only to PART and BPF segments; every other combination goes
        // through resolveTransferAvailability.
        val availability = if (applicationName == ApplicationName.MESCOMPTES && (segment == ProfileType.PART || segment == ProfileType.BPF)) {
            resolveMcAvailability(segment)
        } else {
            resolveTransferAvailability(segment)
        }
        presenter.showAvailability(availability)
    }
}
