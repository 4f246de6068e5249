/*
 * Callbacks the connection screen sends to its presenter, plus the check that decides which
 * presenter is built.
 */
package fr.lorveto.aggregation.infrastructure.android.connection

interface ConnectionPresenter {

    fun onBankSelected(id: String)

    fun onBankDetailsRequested(bankId: String)

    fun onConnectionRequested(bankId: String, login: String, additionalParams: Map<String, String>?)

    fun onCredentialsSubmitted(bankId: String, login: String, password: String)

    fun onRedirectUrlReceived(redirectUrl: String)

    companion object {

        // Exact, case-sensitive match on the two internal bank ids.
        fun isInternalBank(id: String): Boolean {
            return id == "BNP" || id == "HB"
        }
    }
}
