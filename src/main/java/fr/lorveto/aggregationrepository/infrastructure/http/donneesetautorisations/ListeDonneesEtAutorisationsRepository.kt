/*
 * Contract for fetching authorizations with a token, returning an ApprovalsResult.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

interface ListeDonneesEtAutorisationsRepository {
    fun fetch(token: String): ApprovalsResult
}
