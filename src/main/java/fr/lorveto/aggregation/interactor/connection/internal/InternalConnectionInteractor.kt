/*
 * Starts a synchronization of the internal connection and returns whatever it yields.
 */
package fr.lorveto.aggregation.interactor.connection.internal

import fr.lorveto.aggregation.repository.Synchronizable

class InternalConnectionInteractor(private val repository: Synchronizable) {
    fun refreshConnection() = repository.synchronize()
}
