/*
 * Removes a connection by id and reports whether the deletion was accepted.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled

interface DecoupledRepository {
    fun removeDecoupled(idConnection: Int) : DeleteConnectionResult
}
