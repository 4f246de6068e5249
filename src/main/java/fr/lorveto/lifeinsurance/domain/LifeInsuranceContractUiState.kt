/*
 * Screen state is either Idle or Loaded with the contract display model.
 */
package fr.lorveto.lifeinsurance.domain

sealed class LifeInsuranceContractUiState {
    data class Loaded(
            val clientProfileViewDisplay: HubSavingsLifeInsuranceContractDisplayModel
    ) : LifeInsuranceContractUiState() {
        /**
         * Replaces the default data-class text, which would begin with "Loaded(", so the output
         * names the sealed parent instead.
         */
        override fun toString(): String =
                "LifeInsuranceContractUiState(clientProfileViewDisplay=$clientProfileViewDisplay)"
    }

    object Idle : LifeInsuranceContractUiState()
}
