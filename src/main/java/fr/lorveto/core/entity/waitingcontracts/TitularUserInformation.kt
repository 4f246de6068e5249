/*
 * Holds a titular's name, first name, civility and legal nature for ContractUserInformation.
 */
package fr.lorveto.core.entity.waitingcontracts

data class TitularUserInformation(
    val name: String,
    val firstName: String,
    val civility: String,
    val legalNature: String
)
