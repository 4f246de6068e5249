/*
 * Confirmation screen text: registrationDate is already formatted and requestNumber holds the
 * opposition reference.
 */
package fr.lorveto.checkopposition.infrastructure

data class ConfirmCheckViewModel(
    val registrationDate: String,
    val requestNumber: String
)
