package fr.lorveto.core.checkscan.repository

import fr.lorveto.core.checkscan.DepositEntityDetail

/**
 * Interface for retrieving a single deposit.
 */
fun interface DepositSource {
    /**
     * Returns the deposit with the given ID.
     *
     * @param depositId The ID of the deposit.
     * @return [DepositEntityDetail] - The deposit domain representation.
     */
    fun getDeposit(depositId: Int): DepositEntityDetail
}
