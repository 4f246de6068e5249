/*
 * Starts consent for a contract id and returns the resulting acceptance info.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

interface ConsentInitializationRepository {
    fun initializeConsent(id: String): AcceptanceInfoEntity

}
