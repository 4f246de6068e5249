/*
 * Maps the consent redirection call to a result. Any normal return counts as success, whether it
 * carries a string or null. Only NetworkException becomes failure; other exceptions propagate to
 * the caller.
 */
package fr.lorveto.app2app.aisp.consent.cancel.repository

import fr.lorveto.shared.android.network.datasource.DataSource

class CancelConsentRepository(private val dataSource: DataSource<String, String?>) {

    fun cancelConsent(jwsApigee: String): ConsentCancelResult {
        return try {
            dataSource.execute(jwsApigee)
            ConsentCancelResult.ConsentCancelSuccess
        } catch (e: DataSource.NetworkException) {
            ConsentCancelResult.ConsentCancelFailure
        }
    }
}
