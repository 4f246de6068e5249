/*
 * Creates a new, independent InMemoryRepository on each call and returns it as the
 * waiting-contracts service.
 */
package fr.lorveto.econsentement.common

import fr.lorveto.core.interactors.demat.waitingcontracts.InMemoryRepository

class WaitingContractsServiceProvider {

    fun createWaitingContractsService(): InMemoryRepository = InMemoryRepository()
}
