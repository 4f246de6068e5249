/*
 * Request inputs for one page: the card, the page size and the item offset.
 */
package fr.lorveto.smartcontestation.configuration.operations.repository

data class SmartContestationCardsRequestParams(
    val cardId: String,
    val limit: Int,
    val offset: Int
)
