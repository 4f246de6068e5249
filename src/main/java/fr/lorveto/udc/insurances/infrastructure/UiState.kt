/*
 * Models the insurances screen as Loading, Error, or Content holding one display model per
 * contract. A null caption or status means that row has none.
 */
package fr.lorveto.udc.insurances.infrastructure

import fr.lorveto.designsystem.components.lists.ButtonVariant

sealed interface UiState {

    data class Content(val insuranceAccounts: List<InsuranceAccountDisplayModel>) : UiState

    object Loading : UiState

    object Error : UiState

    data class InsuranceAccountDisplayModel(
        val title: String,
        val description: String,
        val caption: CaptionDisplayModel?,
        val status: ButtonVariant?,
    )

    data class CaptionDisplayModel(val text: String, val icon: Int)
}
