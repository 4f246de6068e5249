/*
 * States of the risk profile modal. It is hidden, loading or dismissed, or it shows a title with
 * optional client and risk profile display models.
 */
package fr.lorveto.lifeinsurance.infrastructure.synthesis

import fr.lorveto.lifeinsurance.domain.LifeInsuranceRiskProfileDisplayModel
import fr.lorveto.lifeinsurance.infrastructure.ClientProfileDisplayModel

sealed interface RiskProfileModalUiState {
    object Hidden : RiskProfileModalUiState

    object Loading : RiskProfileModalUiState

    object Dismissed : RiskProfileModalUiState

    /**
     * Either profile model can be null, so the modal content has to handle each one being absent.
     */
    data class RiskClientFinancialProfileModalUiState(
        val titleRiskClientFinancialProfile: String,
        val clientProfileDisplayModel: ClientProfileDisplayModel?,
        val riskProfileDisplayModel: LifeInsuranceRiskProfileDisplayModel?,
    ) : RiskProfileModalUiState
}
