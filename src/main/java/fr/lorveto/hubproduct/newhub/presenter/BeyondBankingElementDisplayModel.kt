/*
 * Groups a nullable order number, title, description, icon and Action for one element.
 */
package fr.lorveto.hubproduct.newhub.presenter

data class BeyondBankingElementDisplayModel(
        val order: Int?,
        val title: String?,
        val description: String?,
        val icon: String?,
        val action: Action?)
