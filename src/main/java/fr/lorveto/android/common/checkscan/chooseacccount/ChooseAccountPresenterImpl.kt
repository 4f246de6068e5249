/*
 * Drives the choose-account screen: it maps each CheckScanSection to header, description and
 * action strings, loads accounts from CheckScanInteractor, turns them into
 * CheckScanEligibleAccountViewModel through mapEligibleAccount, and routes the confirmed account
 * to CheckScanNavigator. Network, authentication and service-unavailable failures are caught here
 * and turned into view error calls, with the error chosen by target section. confirmAccount
 * cancels the deposit before navigating, so a failed cancel leaves the user on this screen.
 */
package fr.lorveto.android.common.checkscan.chooseacccount

import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.checkscan.CheckScanSection
import fr.lorveto.android.common.checkscan.CheckScanSection.DEPOSIT_HISTORY
import fr.lorveto.android.common.checkscan.CheckScanSection.NEW_SCAN
import fr.lorveto.android.common.checkscan.CheckScanSection.SCAN_BOX
import fr.lorveto.core.checkscan.EligibleAccount
import fr.lorveto.core.checkscan.repository.AuthenticationException
import fr.lorveto.core.checkscan.repository.ServiceUnavailableException
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.network.exception.NetworkException

class ChooseAccountPresenterImpl(
        private val view: ChooseAccountView,
        private val checkScanInteractor: CheckScanInteractor,
        private val checkScanNavigator: CheckScanNavigator,
        private val accountNumberFormatter: MaskedNumberFormatter,
        private val errorPresenter: ErrorProvider,
        private val deviceManager: DeviceInfoManager
) : ChooseAccountPresenter {

    override fun getHeaderResId(targetScreen: CheckScanSection): Int =
            when (targetScreen) {
                NEW_SCAN, SCAN_BOX -> StringResources.chooseAccountHeaderScan
                DEPOSIT_HISTORY -> StringResources.chooseAccountHeaderDepositHistory
            }

    override fun getDescriptionResId(targetScreen: CheckScanSection): Int =
            when (targetScreen) {
                NEW_SCAN -> StringResources.chooseAccountDescriptionNewScan
                DEPOSIT_HISTORY -> StringResources.chooseAccountDescriptionDepositHistory
                SCAN_BOX -> StringResources.chooseAccountDescriptionScanBox
            }

    /**
     * When the interactor reports a single deposit, the choice is skipped and the default account
     * is confirmed at once; otherwise it is shown so the user can confirm it or pick another.
     */
    override fun selectDefaultAccount(targetScreen: CheckScanSection) {
        try {
            val selectedAccount = mapEligibleAccount(checkScanInteractor.getSelectedDeposit())

            if (checkScanInteractor.hasSingleDeposit()) {
                confirmAccount(selectedAccount, targetScreen)
            } else {
                view.showDefaultAccount(selectedAccount)
            }
        } catch (exception: ServiceUnavailableException) {
            // A service-unavailable failure maps per section: deposit history shows accounts
            // unavailable, scan box shows its own error, and new scan shows the general error.
            with(view) {
                when (targetScreen) {
                    DEPOSIT_HISTORY -> showAccountsUnavailable()
                    SCAN_BOX -> showScanBoxError()
                    else -> showGeneralError()
                }
            }
        } catch (exception: AuthenticationException) {
            // SCAN_BOX reports an authentication failure as an unknown error, and every other
            // section reports it as a network error; both use the blocking display.
            when (targetScreen) {
                SCAN_BOX -> view.showBlockingError(errorPresenter.unknownError())
                else -> view.showBlockingError(errorPresenter.networkError())
            }
        } catch (exception: NetworkException) {
            view.showNetworkError(errorPresenter.toError(exception))
        }
    }

    override fun confirmAccount(selectedAccount: CheckScanEligibleAccountViewModel, targetScreen: CheckScanSection) {
        try {
            // Cancellation runs before navigation, so if cancelDeposit throws NetworkException the
            // navigator is never reached and the error is shown instead; other exceptions pass to
            // the caller, which for selectDefaultAccount means its own catch blocks.
            checkScanInteractor.cancelDeposit(selectedAccount.accountId, deviceManager.isTablet)
            checkScanNavigator.navigateToScreen(targetScreen, selectedAccount)
        } catch (exception: NetworkException) {
            view.showNetworkError(errorPresenter.toError(exception))
        }
    }

    override fun selectAccountById(accountId: String) {
        try {
            // The accountId passed in is handed unchanged to findDepositByIban; authentication
            // failures are not caught here and reach the caller.
            view.showDefaultAccount(mapEligibleAccount(checkScanInteractor.findDepositByIban(accountId)))
        } catch(exception: ServiceUnavailableException) {
            view.showAccountsUnavailable()
        } catch (exception: NetworkException) {
            view.showNetworkError(errorPresenter.toError(exception))
        }
    }

    override fun getActionResId(targetScreen: CheckScanSection): Int =
            when (targetScreen) {
                NEW_SCAN, SCAN_BOX -> StringResources.chooseAccountActionScan
                DEPOSIT_HISTORY -> StringResources.chooseAccountActionDepositHistory
            }

    /**
     * Copies ibanCrypte into accountId and formats anonymousRib for display; isChecked and
     * gradient keep their defaults, false and 0.
     */
    fun mapEligibleAccount(eligibleAccount: EligibleAccount) : CheckScanEligibleAccountViewModel {
        val accountIban = accountNumberFormatter.formatWithPattern(eligibleAccount.anonymousRib)
        val accountId = eligibleAccount.ibanCrypte
        val accountName = eligibleAccount.accountLabel

        return CheckScanEligibleAccountViewModel(
                accountName = accountName,
                accountId = accountId,
                accountIban = accountIban
        )
    }
}
