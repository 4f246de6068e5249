/*
 * Sends the SCA cancel for one id and maps it to a result. Only NetworkException becomes
 * ScaCancelFailure; other exceptions escape to the caller.
 */
package fr.lorveto.app2app.aisp.consent.cancel.repository

import fr.lorveto.shared.android.network.datasource.DataSource

class ScaCancelRepository(private val dataSource: DataSource<String, Unit>) {

    fun cancelSca(scaId: String): ScaCancelResult {
        return try {
            dataSource.execute(scaId)
            ScaCancelResult.ScaCancelSuccess
        } catch (e: DataSource.NetworkException) {
            ScaCancelResult.ScaCancelFailure
        }
    }
}
