package fr.lorveto.core.repository.oppodebit

import fr.lorveto.core.entity.oppodebit.OpposedAccount

/**
 * Declares no checked exception, unlike the other opposed debit lookups.
 */
interface OppoDebitListRepository {

    /**
     * Get the list of opposed accounts from Repository
     */
    fun getOppoDebits() : List<OpposedAccount>

}
