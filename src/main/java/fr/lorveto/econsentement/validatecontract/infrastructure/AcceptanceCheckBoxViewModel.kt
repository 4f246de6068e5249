/*
 * Holds one acceptance checkbox's id, label text and changeable checked state.
 */
package fr.lorveto.econsentement.validatecontract.infrastructure

data class AcceptanceCheckBoxViewModel(
    val id: String,
    val text: String,
    var checked: Boolean
)
