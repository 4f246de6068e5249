/*
 * Receives the accepted contract id from the presenter and shows it.
 */
package fr.lorveto.cardupgrade.signaturepreaccepted.infrastructure

interface SignaturePreAcceptedView {
    fun showAcceptedContract(contractId: String)
}
