/*
 * Holds the client's finaleAuthent, possibleAuthent and phone number as strings.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

data class InfoClient(


    val finaleAuthent: String,
    val possibleAuthent: String,
    val phoneNumber: String

)
