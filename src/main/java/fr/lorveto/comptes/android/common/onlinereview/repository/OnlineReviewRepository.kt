/*
 * Answers whether the online review should be shown by calling the data source once, with a
 * request built from the session and the user's CGU data. The expired-session flag chooses both
 * the questionnaire tag and the environment value sent.
 */
package fr.lorveto.comptes.android.common.onlinereview.repository

import fr.lorveto.aggregation.repository.cgu.CguFetcher
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.session.SessionStore

internal class OnlineReviewRepository(
    dataSource: DataSource<OnlineReviewRequest, OnlineReviewDisplayJson>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val sessionRepository: SessionStore,
    private val userCodeRepository: CguFetcher,
): DataRepository<OnlineReviewRequest, OnlineReviewDisplayJson, Boolean>(
    dataSource = dataSource,
    cacheManager = cacheManager,
    exceptionLogger = exceptionLogger,
) {
    /**
     * Any failure is read as false, so the interactor just skips the review. Failures include a
     * network exception, a parse error or an agency code shorter than five characters, where
     * substring throws.
     */
    fun isReviewDisplayed(): Boolean {
        return runCatching {
            // The fields go in order as tag, uniqueId, agency and environment. A null country code
            // is sent as an empty uniqueId, and only the first five characters of the CGU agency
            // code are used.
            transformResponse(
                dataSource
                    .execute(
                        OnlineReviewRequest(
                            questionnaireTag(),
                            sessionRepository.countryCode.orEmpty(),
                            userCodeRepository.fetchCgu().agencyCode.substring(0, 5),
                            agencyCode(),
                        )
                    )
            )
        }.getOrDefault(false)
    }

    /**
     * No key is produced for any request, and isReviewDisplayed calls the data source directly in
     * any case.
     */
    override fun buildCacheKey(param: OnlineReviewRequest): String? = null

    override fun transformResponse(response: OnlineReviewDisplayJson): Boolean = response.display

    /**
     * Fills the request's environment field with bpf for an expired session and mb otherwise.
     */
    private fun agencyCode() =
        when {
            sessionRepository.isExpired -> BPF
            else -> AOL
        }

    /**
     * Follows the same expiry rule as agencyCode and the interactor's URL choice, so tag,
     * environment and opened page always match.
     */
    private fun questionnaireTag() = when {
        sessionRepository.isExpired -> TAG_MOBILE_MESSAGE_DISPLAY_BPF
        else -> TAG_MOBILE_MESSAGE_DISPLAY_PART
    }

    companion object {
        private const val AOL = "mb"
        private const val BPF = "bpf"
        private const val TAG_MOBILE_MESSAGE_DISPLAY_PART = "nextoutils_questionnaire_mobile_aolmobile"
        private const val TAG_MOBILE_MESSAGE_DISPLAY_BPF = "nextoutils_questionnaire_mobile_aolbpfmobile"
    }
}
