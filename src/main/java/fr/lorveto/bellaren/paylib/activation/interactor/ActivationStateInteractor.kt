/*
 * Picks the PaylibState for the activation flow from the REFONTE_PAYLIB flag, the fetched
 * eligibility and the keypass rewrite status. When the flag is enabled, the eligibility result
 * goes through an ordered series of checks. Only the Loading branch writes the user and accounts
 * into the shared EligibilityState that the other interactors read. When the flag is disabled, its
 * visibility decides between Hidden and Unavailable.
 */
package fr.lorveto.bellaren.paylib.activation.interactor

import fr.lorveto.bellaren.paylib.activation.domain.PaylibState
import fr.lorveto.bellaren.paylib.activation.repository.EligibilityState
import fr.lorveto.bellaren.paylib.activation.repository.PaylibEligibility
import fr.lorveto.bellaren.paylib.activation.repository.PaylibEligibilityRepository
import fr.lorveto.keypass.rewrite.domain.ActivationState
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

/**
 * Interactor for resolving activation state
 */
class ActivationStateInteractor(
    private val eligibilityRepository: PaylibEligibilityRepository,
    private val keypassRewriteStatusFacade: StatusChecker,
    private val featureFlipper: FeatureFlipper,
    private val inMemoryRepository: EligibilityState
) {

    /**
     * Resolve the state of Paylib activation
     */
    fun resolveActivationState(): PaylibState = if (featureFlipper.isEnabled(FeatureFlag.REFONTE_PAYLIB)) {
        // A null eligibility skips the let block and falls to the elvis, which gives Failure.
        eligibilityRepository.fetchEligibility()
            ?.let {
                // Any non-success eligibility result cancels the activation
                if (it !is PaylibEligibility.PaylibEligibilitySuccess) return@let PaylibState.Cancelled
                // Branch order decides the result. Empty accounts win over everything else. With a
                // wallet and an ACTIVATE status the result is PaylibEnrolled. With a wallet and
                // any other status it is PaylibNeedKeyPass, and the phone error is never checked.
                // The status is queried at most once, in either the wallet branch or the no-wallet
                // branch.
                when {
                    it.accounts.isEmpty() -> PaylibState.Empty
                    it.hasAvailableWallet && isActivateStatus() -> PaylibState.PaylibEnrolled(
                        it.accounts,
                        it.user,
                        it.hasPhoneNumberError
                    )
                    // PaylibNeedKeyPass carries whether NEW_KEYPASS_2022 is enabled at the time of
                    // the call.
                    it.hasAvailableWallet -> PaylibState.PaylibNeedKeyPass(featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022))
                    // This branch is reached only without a wallet, so a phone number error ends
                    // as Done before the status is queried.
                    it.hasPhoneNumberError -> PaylibState.Done
                    isActivateStatus() -> {
                        // A missing user returns Failure before anything is stored, so accounts
                        // are never saved without a user.
                        inMemoryRepository.user = it.user ?: return@let PaylibState.Failure
                        inMemoryRepository.accounts = it.accounts
                        PaylibState.Loading
                    }
                    else -> PaylibState.PaylibNeedKeyPass(featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022))
                }
            } ?: PaylibState.Failure
    } else if(featureFlipper.isVisible(FeatureFlag.REFONTE_PAYLIB).not()) {
        // The flag is neither enabled nor visible.
        PaylibState.Hidden
    } else {
        // The flag is visible but not enabled.
        PaylibState.Unavailable
    }

    /**
     * True only for ACTIVATE and OLD_ACTIVATE. Every call asks the status checker again.
     */
    fun isActivateStatus() :Boolean {
        return keypassRewriteStatusFacade.getStatus().let {
            return it == ActivationState.ACTIVATE || it == ActivationState.OLD_ACTIVATE
        }
    }
}
