/*
 * Chooses which WebViewPresenter callback to run for the markets screen, based on the user's
 * securities accounts and on whether a package named by the resolved C2 URL scheme is installed.
 * It also loads a market template and opens a resolved store URL. All three public methods fall
 * back to onPageStarted on a network or template failure.
 */
package fr.lorveto.bourse.newmarket.interactor

import android.content.Context
import android.content.pm.PackageManager
import fr.lorveto.bourse.newmarket.c2.MarketTemplateRepository
import fr.lorveto.bourse.newmarket.c2.MarketTemplateResult
import fr.lorveto.bourse.newmarket.infrastructure.webview.WebViewPresenter
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.AccountRepository

class C2MarketsInteractor(
    private val accountListRepository: AccountRepository,
    private val c2MarketsPresenter: WebViewPresenter,
    private val urlHelper: EndPointResolver,
    private val marketTemplateRepository: MarketTemplateRepository,
    private val context: Context
) {

    /**
     * onBack runs only when there is at least one securities account and the package lookup fails;
     * the lookup is skipped when there is no such account. Otherwise onRetry runs. A
     * BnpNetworkException in the try, including one from endpoint resolution, leads to
     * onPageStarted.
     */
    fun refreshMarketStatus() = try {
        val securitiesAccounts = accountListRepository.accounts.filter { it.isSecuritiesAccount() }
        if (securitiesAccounts.isNotEmpty() && isC2AppMissing()) {
            c2MarketsPresenter.onBack()
        } else {
            c2MarketsPresenter.onRetry()
        }
    } catch (exception: BnpNetworkException) {
        c2MarketsPresenter.onPageStarted()
    }

    /**
     * The family label and one of three product labels must both match, ignoring case: family
     * "TITRES" with product "pea titres" passes.
     */
    private fun RawAccount.isSecuritiesAccount() = family.label.isSameTextIgnoreCase(SECURITIES_FAMILY_LABEL) &&
            (productLabel.isSameTextIgnoreCase(SECURITIES_PRODUCT_LABEL) ||
                    productLabel.isSameTextIgnoreCase(PEA_PRODUCT_LABEL) ||
                    productLabel.isSameTextIgnoreCase(PEA_PME_PRODUCT_LABEL))


    private fun String.isSameTextIgnoreCase(value: String) = equals(value, ignoreCase = true)

    /**
     * Only NameNotFoundException means the package is missing; any other exception reaches the
     * caller.
     */
    private fun isC2AppMissing() = try {
        context.packageManager
            .getPackageInfo(
                urlHelper.resolveUri(ServiceEndpoint.C2_URL_SCHEME).toString(),
                PackageManager.GET_ACTIVITIES
            )
        false
    } catch (e: PackageManager.NameNotFoundException) {
        true
    }

    fun showMarketTemplate() {
        when (val result = marketTemplateRepository.loadTemplate()) {
            is MarketTemplateResult.Success -> c2MarketsPresenter.loadTemplate(result.template)
            MarketTemplateResult.Failure -> c2MarketsPresenter.onPageStarted()
        }
    }

    fun openStoreRedirection() {
        try {
            val url = urlHelper.resolveUri(ServiceEndpoint.C2_STORE_REDIRECTION).toString()
            c2MarketsPresenter.openUrl(url)
        } catch (e: BnpNetworkException) {
            c2MarketsPresenter.onPageStarted()
        }
    }

    companion object {
        private const val SECURITIES_FAMILY_LABEL = "Titres"
        private const val SECURITIES_PRODUCT_LABEL = "Portefeuille titres"
        private const val PEA_PRODUCT_LABEL = "PEA titres"
        private const val PEA_PME_PRODUCT_LABEL = "PEA PME titres"
    }
}
