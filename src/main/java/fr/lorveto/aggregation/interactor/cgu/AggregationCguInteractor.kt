/*
 * Records the user's acceptance of the aggregation terms and exposes the terms' version, their
 * HTML and PDF locations and the session segment. acceptCgu needs both the BNP and Budget Insight
 * tokens. It then checks the terms status, notifies acceptance and passes the current version with
 * the date to the version provider, in that order. A network failure during those steps clears
 * user data, and only a full success sets the haveAggregation flag in the session profile.
 */
package fr.lorveto.aggregation.interactor.cgu

import fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightTokenProvider
import fr.lorveto.aggregation.repository.CleanUserDataRepository
import fr.lorveto.aggregation.repository.cgu.CguAcceptor
import fr.lorveto.aggregation.repository.cgu.CguVersionProvider
import fr.lorveto.aggregationrepository.infrastructure.http.LastBnpCguVersionProvider
import fr.lorveto.aggregationrepository.infrastructure.http.LastBnpCguVersionResult
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.AggregationCguRepository
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.AggregationCguStatus
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.CguFormat
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.CguUrlProvider
import fr.lorveto.shared.android.network.datasource.apim.ApimTokenProvider
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.RepositoryUnavailableException
import fr.lorveto.shared.session.SessionStore
import org.threeten.bp.LocalDate

class AggregationCguInteractor(
    private val pdfRepository: CguUrlProvider,
    private val cguConfigRepository: CguVersionProvider,
    private val cguPreferencesRepositoryBnp: AggregationCguRepository,
    private val aggregationBnpCguRepository: LastBnpCguVersionProvider,
    private val cguNotifier: CguAcceptor,
    private val sessionRepository: SessionStore,
    private val bnpAuthenticationInteractor: ApimTokenProvider,
    private val budgetInsightAuthenticationInteractor: BudgetInsightTokenProvider,
    private val cleanUserDataRepository: CleanUserDataRepository
) {

    /**
     * Read again on each access: any result other than Success yields "1.0", so acceptance still
     * sends a version when the lookup fails.
     */
    val version
        get() = when (val lastBnpCguVersion = aggregationBnpCguRepository.getLastBnpCguVersion()) {
            is LastBnpCguVersionResult.Success -> lastBnpCguVersion.lastAggregationBnpCguVersion.version
            else -> "1.0"
        }

    @Throws(BnpNetworkException::class, SessionStore.SessionException::class)
    fun acceptCgu(date: LocalDate) {
        // Both tokens are checked before any remote call; a missing one aborts with
        // RepositoryUnavailableException and leaves the session untouched.
        if (bnpAuthenticationInteractor.getToken() == null) throw RepositoryUnavailableException()
        if (budgetInsightAuthenticationInteractor.getToken() == null) throw RepositoryUnavailableException()

        try {
            // A Failure status stops the flow before the acceptance is notified.
            if (cguPreferencesRepositoryBnp.getAggregationCguStatus(true) is AggregationCguStatus.Failure) {
                throw RepositoryUnavailableException()
            }
            cguNotifier.acceptCgu()

            cguConfigRepository.getCguVersion(version, date)
        }
        catch (e: BnpNetworkException) {
            // A BnpNetworkException from any of the three calls above wipes user data and is
            // rethrown as RepositoryUnavailableException, so the flag below is not set.
            cleanUserDataRepository.cleanUserData()
            throw RepositoryUnavailableException()
        }

        // Rebuilds the profile with a copy whose flags gain haveAggregation set to true, then
        // stores it back on the session.
        sessionRepository.run { profile = profile.let { it.copy(flags = it.flags + ("haveAggregation" to true)) } }
    }

    @get:Throws(BnpNetworkException::class)
    val cguHtml
        get() = pdfRepository.getCguUrl(
            CguFormat.HTML
        )

    val userState
        get() = sessionRepository.segment

    @get:Throws(BnpNetworkException::class)
    val cguPdf
        get() = pdfRepository.getCguUrl(
            CguFormat.PDF
        )
}
