/*
 * Request shape sent through the data source; it mirrors the domain request field for field.
 */
package fr.lorveto.cardupgrade.form.repository

data class JsonCardUpgradeFormRequest(
    val idJourney : String,
    val cardId : String,
    val offerCode : String
)
