package fr.lorveto.core.checkscan.repository

import fr.lorveto.core.checkscan.DepositEntity

/**
 * Interface for deposit listing operations.
 */
fun interface DepositListSource {
    /**
     * Retrieves the list of deposits from the data source.
     *
     * @return List of deposit entities.
     */
    fun getDeposits(): List<DepositEntity>
}
