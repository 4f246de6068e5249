/*
 * Holds the card id, validity date and contract id of one authorization.
 */
package fr.lorveto.soscard.infrastructure

data class AuthorizationDetails(val cardId: String,
                                val dateValidite: String,
                                val idContrat: String)
