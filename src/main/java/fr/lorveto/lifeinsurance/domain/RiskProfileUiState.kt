/*
 * Models risk profile state as loading, error, or content holding its display model.
 */
package fr.lorveto.lifeinsurance.domain

sealed class RiskProfileUiState {

    object RiskProfileError: RiskProfileUiState()
    object RiskProfileLoading: RiskProfileUiState()

    data class RiskProfileContent(
        val lifeInsuranceRiskProfileDisplayModel: LifeInsuranceRiskProfileDisplayModel
    ): RiskProfileUiState() {
        /**
         * Replaces the generated toString so the output begins with the parent name
         * RiskProfileUiState instead of RiskProfileContent.
         */
        override fun toString(): String =
            "RiskProfileUiState(lifeInsuranceRiskProfileDisplayModel=$lifeInsuranceRiskProfileDisplayModel)"
    }
}
