/*
 * Element data with nullable order, HubAction, template and text fields.
 */
package fr.lorveto.hubproduct.newhub.interactor

data class BeyondBankingElementEntity (
        val action: HubAction?,
        val description: String?,
        val template: String?,
        val order: Int?,
        val title: String?,
        val picto: String?
)
