/*
 * Holds a user's name and civility, a selected mail and phone beside lists of candidates, and an
 * optional list of titulars.
 */
package fr.lorveto.core.entity.waitingcontracts

data class ContractUserInformation(
    val name: String,
    val firstName: String,
    val civility: String,
    val selectedMail: String,
    val mails: List<String>,
    val selectedPhone: String,
    val phones: List<String>,
    val titulars: List<TitularUserInformation>?
)
