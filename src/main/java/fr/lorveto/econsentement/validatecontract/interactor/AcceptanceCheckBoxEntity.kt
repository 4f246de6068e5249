/*
 * Holds one acceptance checkbox; only its checked flag can change after creation.
 */
package fr.lorveto.econsentement.validatecontract.interactor

data class AcceptanceCheckBoxEntity(
    val id: String,
    val text: String,
    var checked: Boolean
)
