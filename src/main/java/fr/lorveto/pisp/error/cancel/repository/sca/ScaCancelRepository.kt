/*
 * Runs the SCA cancel and turns a NetworkException into a null result instead of letting it
 * propagate.
 */
package fr.lorveto.pisp.error.cancel.repository.sca

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException

class ScaCancelRepository(val dataSource: DataSource<String, Unit>) {

    fun cancelSca(scaId: String): Unit? {
        return try {
            dataSource.execute( scaId)
        } catch (e: NetworkException) {
            null
        }
    }
}
