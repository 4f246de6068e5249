package fr.lorveto.core.repository.waitingcontracts

import fr.lorveto.core.entity.waitingcontracts.WaitingContract
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Loads all waiting contracts; network failures propagate as BnpNetworkException.
 */
interface WaitingContractsRepository {

    /**
     * Get the Waiting Contracts from Repository
     *
     * @throws BnpNetworkException
     */
    @Throws(BnpNetworkException::class)
    fun getWaitingContracts(): List<WaitingContract>

}
