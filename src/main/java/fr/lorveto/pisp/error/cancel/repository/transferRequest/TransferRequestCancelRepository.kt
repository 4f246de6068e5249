/*
 * Runs the transfer-request cancel and turns a NetworkException into a null result, so a network
 * failure does not reach the caller.
 */
package fr.lorveto.pisp.error.cancel.repository.transferRequest

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException

class TransferRequestCancelRepository(val dataSource: DataSource<String, Unit>) {

    fun cancel(transferRequestId: String): Unit? {
        return try {
            dataSource.execute(transferRequestId)
        } catch (e: NetworkException) {
            null
        }
    }
}
