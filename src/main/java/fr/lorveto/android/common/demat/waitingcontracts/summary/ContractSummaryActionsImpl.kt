/*
 * Implements the summary actions by passing contract ids to the document interactor and reading
 * the feature flipper for e-consent.
 */
package fr.lorveto.android.common.demat.waitingcontracts.summary

import fr.lorveto.core.interactors.demat.waitingcontracts.WaitingContractDocumentInteractor
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class ContractSummaryActionsImpl(
        private val interactor: WaitingContractDocumentInteractor,
        private val featureFlipper: FeatureFlipper
) : ContractSummaryActions {

    /**
     * Returns true only when the e-consent signature flag is both off and hidden. A flag that is
     * off but not hidden still counts as enabled.
     */
    override fun isEconsentModalityDisabled() =
            !featureFlipper.isEnabled(FeatureFlag.ECONSENTEMENT_MODALITY_SIGNATURE)
                    && featureFlipper.isHidden(FeatureFlag.ECONSENTEMENT_MODALITY_SIGNATURE)

    override fun openContract(contractId: String) {
        interactor.showContractSummary(contractId)
    }

    override fun onContractSelected(id: String) {
        interactor.showSynthesisFile(id);
    }
}
