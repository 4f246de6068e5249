/*
 * Domain request passed to fetchForm, which copies it field by field into the JSON request.
 */
package fr.lorveto.cardupgrade.form.repository

data class CardUpgradeFormRequest(
    val idJourney : String,
    val cardId : String,
    val offerCode : String
)
