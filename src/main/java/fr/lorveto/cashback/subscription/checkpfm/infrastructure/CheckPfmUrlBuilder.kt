/*
 * Builds the cashback subscription web-view URL from the session's customer segment and the
 * onboarding flag. It picks a service endpoint, resolves it against baseUrl through
 * EndpointResolver and appends the query parameter v=2. A null result means no usable URL.
 */
package fr.lorveto.cashback.subscription.checkpfm.infrastructure

import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore

class CheckPfmUrlBuilder(
    private val sessionRepository: SessionStore,
    private val baseUrl: String,
    private val endPointStore: EndpointResolver
) {

    fun buildUrl(shouldSkipOnBoarding: Boolean): String? {
        val segment = sessionRepository.segment
        // Part is tested before Bpf, so a segment matching both gets the Part endpoint. A segment
        // matching neither, or an unresolvable endpoint, returns null. For example, skip plus Part
        // resolves URL_CASHBACK_PART_SUBSCRIBE_RGPD, which then ends with v=2.
        return when {
            shouldSkipOnBoarding && segment.isPart() ->
                ServiceEndpoint.URL_CASHBACK_PART_SUBSCRIBE_RGPD

            shouldSkipOnBoarding && segment.isBpf() ->
                ServiceEndpoint.URL_CASHBACK_BPF_SUBSCRIBE_RGPD

            !shouldSkipOnBoarding && segment.isPart() ->
                ServiceEndpoint.URL_CASHBACK_PART_SUBSCRIBE

            !shouldSkipOnBoarding && segment.isBpf() ->
                ServiceEndpoint.URL_CASHBACK_BPF_SUBSCRIBE

            else -> null
        }?.let {
            endPointStore.buildEndpointUri(it, baseUrl)
                ?.buildUpon()
                ?.appendQueryParameter("v", "2")
                ?.toString()
        }
    }

    companion object
}
