/*
 * Dsp2CredentialsRepository whose fetchCredentials ignores the request and, without touching the
 * network, always succeeds with connection id 1 and no aggregated accounts.
 */
package fr.lorveto.aggregation

import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded.Dsp2CredentialsRepository
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded.EmbeddedCredentials
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded.EmbeddedResult

class EmbeddedCredentialsFakeSource: Dsp2CredentialsRepository {
    override fun fetchCredentials(request: EmbeddedCredentials): EmbeddedResult {
        return EmbeddedResult.Success(
            idConnection = 1,
            aggregationAccounts = listOf(),
        )
    }

}
