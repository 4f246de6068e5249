/*
 * Drives redirect-based bank authentication: startAuthentication resolves token data, builds an
 * authorization URL from a versioned base URL and hands it to the presenter for a web view, and
 * handleRedirect later classifies the URL the web view lands on. Both rely on the shared
 * CredentialsState, whose decoupledRequired flag chooses whether an existing connection id or the
 * bank id is sent, and how a returning redirect is read. updateConnectionState passes the same
 * flag to the presenter, and recordCguAcceptance stores the terms acceptance date.
 */
package fr.lorveto.aggregation.interactor.connection.redirectMode

import android.net.Uri
import fr.lorveto.aggregation.infrastructure.android.connection.redirectMode.RedirectModePresenter
import fr.lorveto.aggregation.interactor.budgetinsight.BIData
import fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightResult
import fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightTokenResolver
import fr.lorveto.aggregation.interactor.cgu.AggregationCguInteractor
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.CredentialsState
import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.net.URLDecoder
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

class RedirectModeInteractor(
    private val urlRepository: VersioningUrlRepository,
    private val budgetInsightOpenIdDataInteractor: BudgetInsightTokenResolver,
    private val presenter: RedirectModePresenter,
    private val aggregationCguInteractor: AggregationCguInteractor,
    private val inMemoryAggregationRepository: CredentialsState,
    private val clock: Clock
) {

    companion object {
        const val REDIRECT_URI_VALUE = "https://mobile.bank.example/dsp2end"
        const val CLIENT_ID_VALUE = "YOUR_CLIENT_ID"
        const val ID_CONNECTION_PARAM = "id_connection"
        const val ID_CONNECTOR_PARAM = "id_connector"
        const val REDIRECT_URI_PARAM = "redirect_uri"
        const val CLIENT_ID_PARAM = "client_id"
        const val STATE_PARAM = "state"
        const val TOKEN_PARAM = "token"

        const val UTF_8 = "UTF-8"
    }

    /**
     * Appends the parameters in a fixed order; with decoupledRequired and connectionId 42 the
     * query becomes id_connection=42, redirect_uri, client_id, state, token, otherwise
     * id_connector carries the bank id in first place.
     */
    private fun buildRedirectUrl(baseUrl: String, bankId: String, biData: BIData): String {
        val uriBuilder = Uri.parse(baseUrl).buildUpon()
        if (inMemoryAggregationRepository.decoupledRequired) {
            uriBuilder.appendQueryParameter(ID_CONNECTION_PARAM, inMemoryAggregationRepository.connectionId.toString())
        } else {
            uriBuilder.appendQueryParameter(ID_CONNECTOR_PARAM, bankId)
        }
        uriBuilder.appendQueryParameter(REDIRECT_URI_PARAM, REDIRECT_URI_VALUE)
        uriBuilder.appendQueryParameter(CLIENT_ID_PARAM, CLIENT_ID_VALUE)
        uriBuilder.appendQueryParameter(STATE_PARAM, biData.state)
        uriBuilder.appendQueryParameter(TOKEN_PARAM, biData.token)

        // Uri.Builder percent-encodes each value, so decoding returns the redirect_uri, state and
        // token as literal text in the final string.
        return URLDecoder.decode(uriBuilder.build().toString(), UTF_8)
    }

    fun handleRedirect(redirectUrl: String) {
        // Any URL not starting with the callback prefix passes silently, with no call to the
        // presenter.
        if (!redirectUrl.startsWith(REDIRECT_URI_VALUE)) return

        // A plain substring test: the name can match anywhere in the URL, not only as a query key.
        if (redirectUrl.contains(ID_CONNECTION_PARAM)) {
            // In the decoupled flow the connection already exists, so the id in the URL is not
            // read.
            if (inMemoryAggregationRepository.decoupledRequired) {
                presenter.handleRedirectResponse(RedirectModeResult.ExistingConnection)
            } else {
                val uri = Uri.parse(redirectUrl)
                val connectionId = uri.getQueryParameter(ID_CONNECTION_PARAM)
                // Throws if the substring test matched but getQueryParameter finds no value under
                // that key.
                presenter.handleRedirectResponse(RedirectModeResult.ConnectionSuccess(connectionId!!))
            }
        } else {
            presenter.handleRedirectResponse(RedirectModeResult.MissingConnectionId)
        }
    }

    /**
     * The base URL is fetched before token resolution, so it is looked up even when resolution
     * fails.
     */
    fun startAuthentication(bankId: String) {
        val baseUrl = urlRepository.getUrl(ServiceEndpoint.URL_BI_AUTHENTICATION_REDIRECT).value
        presenter.handleRedirectWebViewResponse(
            when(val biDataResult = budgetInsightOpenIdDataInteractor.resolveBudgetInsightData()) {
                is BudgetInsightResult.Success -> RedirectUrlResult.RedirectUrlSuccess(
                    buildRedirectUrl(
                        baseUrl,
                        bankId,
                        biDataResult.biData
                    )
                )
                // Both failure cases become NoRedirectUrl, so the presenter cannot tell a missing
                // session from a failed resolution.
                BudgetInsightResult.Failure, BudgetInsightResult.NoSession -> RedirectUrlResult.NoRedirectUrl
            }
        )
    }

    fun updateConnectionState() {
        presenter.showRedirectMode(inMemoryAggregationRepository.decoupledRequired)
    }

    /**
     * Records the acceptance of the aggregation terms at the current time; network errors are ignored
     */
    fun recordCguAcceptance() {
        try {
            // Today's date comes from the injected Clock, so the recorded date can be fixed in
            // tests.
            aggregationCguInteractor.acceptCgu(LocalDate.now(clock))
        } catch (ignored: BnpNetworkException) {
        }
    }
}
