/*
 * Wraps the finalisation data source. finalise packs the token, flag and session id into a request
 * and runs it through the base class's fetchAndTransform. The reply is then mapped to
 * FinalisationResult.Success with a rebuilt redirect URL. A BnpNetworkException becomes
 * FinalisationResult.Empty.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository.finalisation

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class PaypalFinalisationRepository(dataSource: DataSource<JsonPaypalFinalisationRequestWithParam, JsonPaypalFinalisationResponse>,
								   cacheManager: CacheManager,
								   exceptionLogger: ErrorReporter,
								   private val universalLink: String)
	: CachedRepository<JsonPaypalFinalisationRequestWithParam, JsonPaypalFinalisationResponse>(dataSource, cacheManager, exceptionLogger) {

	private fun transform(jsonResponse: JsonPaypalFinalisationResponse, bnppInitiated: Boolean): FinalisationResult {
		return FinalisationResult.Success(PaypalFinalisationData(jsonResponse.partnerReferralId, buildRedirectUrl(jsonResponse.partnerRedirectUrl, bnppInitiated)))
	}

	fun finalise(scaAccessToken: String, bnppInitiated: Boolean, accountLinkingSessionId: String): FinalisationResult {
		return try {
			fetchAndTransform(JsonPaypalFinalisationRequestWithParam(JsonPaypalFinalisationRequest(scaAccessToken, bnppInitiated), accountLinkingSessionId), null) { response: JsonPaypalFinalisationResponse -> transform(response, bnppInitiated) }
		} catch (bne: BnpNetworkException) {
			FinalisationResult.Empty
		}
	}

	/**
	 * Appends the universal link as a redirect_uri parameter only when bnppInitiated is true. For
	 * example, "X?a=1" with link L becomes "X?a=1&redirect_uri=L". When bnppInitiated is false,
	 * the partner URL is returned unchanged. The separator is always "&".
	 */
	private fun buildRedirectUrl(partnerRedirectUrl: String, bnppInitiated: Boolean) =
		partnerRedirectUrl +
			if (bnppInitiated) "&redirect_uri=$universalLink"
			else ""

	companion object {}
}
