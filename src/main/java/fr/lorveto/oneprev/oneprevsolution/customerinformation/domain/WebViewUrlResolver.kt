/*
 * Decides whether a web view URL can be offered. It loads the customer information, and only an
 * Eligible answer combined with a stored journey id yields a ResponseUrl built by buildPartUrl.
 * Every other outcome is Unavailable.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.domain

import fr.lorveto.oneprev.oneprevsolution.OneprevSolutionUrls
import fr.lorveto.oneprev.oneprevsolution.customerinformation.data.CustomerInformationRepository
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceHolder

class WebViewUrlResolver(
    private val inMemoryOnePrevSolutionRepository: InitPrevoyanceHolder,
    private val customerInfoRepository: CustomerInformationRepository,
    private val builder: OneprevSolutionUrls,
) {
    fun resolveWebViewUrl(): WebViewUrlState {
        // Loaded synchronously on each resolve, since this function is not suspending.
        val customerInformation = customerInfoRepository.loadCustomerInformation()
        return if (customerInformation is CardifEligibility.Eligible) {
            val eligibility = inMemoryOnePrevSolutionRepository.prevoyanceUserInformation.run { processusInformations }
            // Without a journey id no URL is built.
            eligibility?.journeyId?.let { WebViewUrlState.ResponseUrl(builder.buildPartUrl(it)) } ?: WebViewUrlState.Unavailable
        } else WebViewUrlState.Unavailable
    }
}
