/*
 * Declares a single fetch from embedded credentials to an EmbeddedResult.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded

interface Dsp2CredentialsRepository {
    fun fetchCredentials(request: EmbeddedCredentials): EmbeddedResult
}
