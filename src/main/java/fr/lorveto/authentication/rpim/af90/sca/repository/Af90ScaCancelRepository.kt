/*
 * Cancels an SCA by passing its id to the injected data source.
 */
package fr.lorveto.authentication.rpim.af90.sca.repository

import fr.lorveto.shared.android.network.datasource.DataSource
import timber.log.Timber

/**
 * Communicates with server to cancel Strong Customer Authentication.
 */
class Af90ScaCancelRepository(val dataSource: DataSource<String, Unit>) {
    fun cancel(scaId: String) {
        try {
            dataSource.execute(scaId)
        } catch (networkErr: DataSource.NetworkException) {
            // Network failures are only logged, so callers never learn whether cancelling worked.
            Timber.d(networkErr)
        }
    }
}
