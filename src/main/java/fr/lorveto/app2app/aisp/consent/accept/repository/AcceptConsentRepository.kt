/*
 * Adapts the shared consent repository flow to the accept action: a decoded response becomes
 * Success holding a domain entity, and any failure becomes Failure.
 */
package fr.lorveto.app2app.aisp.consent.accept.repository

import fr.lorveto.app2app.aisp.consent.accept.domain.App2AppConsentEntity
import fr.lorveto.app2app.aisp.consent.repository.ConsentRepository
import fr.lorveto.app2app.aisp.consent.repository.App2AppConsentRequest
import fr.lorveto.shared.android.network.datasource.DataSource

/* Repository */
class AcceptConsentRepository(
    dataSource: DataSource<App2AppConsentRequest, JsonApp2AppAcceptConsentResponse>
) : ConsentRepository<AcceptConsentResult, JsonApp2AppAcceptConsentResponse>(dataSource) {

    private fun JsonApp2AppAcceptConsentResponse.toDomain() =
            App2AppConsentEntity(this.scaId, this.transactionId)

    /**
     * The JWS token and notify flag go straight to the base execute, and the result comes from one
     * of the two lambdas.
     */
    fun acceptConsent(jwsToken: String, shouldNotify: Boolean): AcceptConsentResult {
        return execute(jwsToken, shouldNotify, { AcceptConsentResult.Success(it.toDomain()) }, { AcceptConsentResult.Failure })
    }
}
