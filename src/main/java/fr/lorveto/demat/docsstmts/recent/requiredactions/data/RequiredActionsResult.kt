/*
 * Outcome of a required-actions fetch: Failure carries nothing, Success carries the converted
 * actions in order.
 */
package fr.lorveto.demat.docsstmts.recent.requiredactions.data

import fr.lorveto.demat.docsstmts.recent.requiredactions.domain.RequiredAction

sealed interface RequiredActionsResult {
    object Failure : RequiredActionsResult
    data class Success(val requiredActions: List<RequiredAction>) : RequiredActionsResult
}
