/*
 * Contract for sending a credentials request and getting back one response outcome.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials

interface DSP2CredentialsProvider {
    fun submitCredentials(request: DSP2CredentialsRequest): DSP2CredentialsResponse
}
