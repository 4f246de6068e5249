/*
 * Looks up causes by theme and sub-theme. The outcome is reported as a CausesOutcome value that
 * carries either the cause list or the network exception.
 */
package fr.lorveto.costumerjourneymecontent.step3causes.interactor

import fr.lorveto.costumerjourneymecontent.domain.Cause
import fr.lorveto.shared.network.exception.BnpNetworkException

interface CausesRepository {
    fun findCauses(themeId: String, subThemeId: String, cacheKeyExtraParameter: String): CausesOutcome

    sealed class CausesOutcome {
        data class Success(val causeList: List<Cause>) : CausesOutcome()
        data class Failure(val exception: BnpNetworkException) : CausesOutcome()
    }
}
