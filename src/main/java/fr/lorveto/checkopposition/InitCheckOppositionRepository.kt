/*
 * Repository contract that decides whether an opposition may start for a given check.
 */
package fr.lorveto.checkopposition

import fr.lorveto.checkopposition.domain.CheckRecord
import fr.lorveto.shared.network.exception.BnpNetworkException

interface InitCheckOppositionRepository{
    /**
     * The answer is a plain boolean, while network failures are reported by throwing.
     */
    @Throws(BnpNetworkException::class)
    fun isInitAllowed( initCheckOppo: CheckRecord): Boolean
}
