/*
 * Declares actions to load a contract's contact details and submit new ones.
 */
package fr.lorveto.android.common.demat.waitingcontracts.checkinformation

interface CheckInformationActions {
    fun requestInformation(contractId: String)
    fun submitContactInformation(mail: String, phone: String, contractId: String)
}
