/*
 * Groups the acceptance checkboxes with the client details they belong to.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

data class AcceptanceInfoEntity(
    val list: List<AcceptanceCheckBox>,
    val infoClient: InfoClient
)
