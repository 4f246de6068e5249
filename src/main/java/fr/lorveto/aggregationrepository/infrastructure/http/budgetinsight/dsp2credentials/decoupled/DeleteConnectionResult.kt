/*
 * Outcome of a connection deletion, which is either Accepted or Rejected.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled

sealed class DeleteConnectionResult {
    object Accepted : DeleteConnectionResult()
    object Rejected : DeleteConnectionResult()
}
