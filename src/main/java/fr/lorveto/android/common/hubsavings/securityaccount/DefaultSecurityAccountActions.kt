/*
 * Connects user actions to the interactor. A submitted RIB starts loading the security account,
 * and the C2 check passes the trading app's installed state to showBourseView.
 */
package fr.lorveto.android.common.hubsavings.securityaccount

import fr.lorveto.android.common.bourse.TradingAppInstalledChecker
import fr.lorveto.core.interactors.hubsavings.securityaccount.SecurityAccountInteractor

class DefaultSecurityAccountActions(private val interactor: SecurityAccountInteractor, private val c2InstallChecker: TradingAppInstalledChecker) : SecurityAccountActions {

    override fun submitRib(anonymousRib: String) {
        interactor.loadSecurityAccount(anonymousRib)
    }

    override fun checkC2Install() {
        interactor.showBourseView(c2InstallChecker.isTradingAppInstalled())
    }

}
