/*
 * DSP2CredentialsProvider that picks a canned success from the request's bank id, without any
 * network call.
 */
package fr.lorveto.aggregation

import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.DSP2CredentialsProvider
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.DSP2CredentialsRequest
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.DSP2CredentialsResponse

class Dsp2CredentialsFakeSource: DSP2CredentialsProvider {
    override fun submitCredentials(request: DSP2CredentialsRequest): DSP2CredentialsResponse {
        // Bank id 59 gives embedded mode with channel "sms", and 60 gives decoupled mode. Both
        // echo connectionId, or 0 when it is null. Any other id gives decoupled mode with 0.
        return when (request.idBank) {
            59 -> DSP2CredentialsResponse.SuccessEmbeddedMode(request.connectionId ?: 0, "sms")
            60-> DSP2CredentialsResponse.SuccessDecoupledMode(request.connectionId ?: 0)
            else -> DSP2CredentialsResponse.SuccessDecoupledMode(0)
        }
    }

}
