/*
 * Routes the markets redirect action to one AppLinkPresenter callback, based on the C2_BOURSE
 * feature flag, the user's securities accounts and whether the trading app is installed. The
 * securities test matches family and product labels ignoring case, using the same labels as
 * C2MarketsInteractor.
 */
package fr.lorveto.bourse.newmarket.interactor

import fr.lorveto.android.common.bourse.TradingAppInstalledChecker
import fr.lorveto.bourse.newmarket.infrastructure.webview.AppLinkPresenter
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.AccountRepository

class C2MarketsRedirectInteractor(
    private val accountListRepository: AccountRepository,
    private val c2MarketsRedirectPresenter: AppLinkPresenter,
    private val featureFlipper: FeatureFlipper,
    private val c2InstallChecker: TradingAppInstalledChecker
) {

    /**
     * Branches are tried in order. With the flag on, a securities account and the app installed,
     * onRedirectClick runs; with the flag on otherwise, onBrowserClick runs; with the flag off,
     * onErrorRetry runs. For example, flag on and no securities account gives onBrowserClick
     * without checking installation. A BnpNetworkException gives onShow.
     */
    fun loadMarketsRedirect() = try {

        // Accounts are read and filtered even when the flag is off.
        val securitiesAccounts = accountListRepository.accounts.filter { it.isSecuritiesAccount() }

        if (featureFlipper.isEnabled(FeatureFlag.C2_BOURSE) && securitiesAccounts.isNotEmpty() && c2InstallChecker.isTradingAppInstalled()) {
            c2MarketsRedirectPresenter.onRedirectClick()
        } else if (featureFlipper.isEnabled(FeatureFlag.C2_BOURSE)) {
            c2MarketsRedirectPresenter.onBrowserClick()
        } else {
            c2MarketsRedirectPresenter.onErrorRetry()
        }
    } catch (exception: BnpNetworkException) {
        c2MarketsRedirectPresenter.onShow()
    }

    private fun RawAccount.isSecuritiesAccount() = family.label.isSameTextIgnoreCase(SECURITIES_FAMILY_LABEL) &&
            (productLabel.isSameTextIgnoreCase(SECURITIES_PRODUCT_LABEL) ||
                    productLabel.isSameTextIgnoreCase(PEA_PRODUCT_LABEL) ||
                    productLabel.isSameTextIgnoreCase(PEA_PME_PRODUCT_LABEL))


    private fun String.isSameTextIgnoreCase(value: String) = equals(value, ignoreCase = true)

    companion object {
        private const val SECURITIES_FAMILY_LABEL = "Titres"
        private const val SECURITIES_PRODUCT_LABEL = "Portefeuille titres"
        private const val PEA_PRODUCT_LABEL = "PEA titres"
        private const val PEA_PME_PRODUCT_LABEL = "PEA PME titres"
    }
}
