/*
 * Decides what the first screen of the opposed-debit flow shows when start runs. A disabled
 * feature flag stops it before any interactor call. Otherwise the selected account is shown when
 * the interactor reports several accounts, and the not-opposed state is shown when it does not. A
 * NoOpposedAccountException leads to the unavailable state, and a network exception leads to a
 * converted error.
 */
package fr.lorveto.android.common.oppodebit.step1

import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitSelectionViewModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.oppodebit.NoOpposedAccountException
import fr.lorveto.core.interactors.oppodebit.OpposedDebitInteractor
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException

class Step1Presenter2(
    private val view: Step1View,
    private val errorPresenter: ErrorProvider,
    private val interactor: OpposedDebitInteractor,
    private val featureFlipper: FeatureFlipper
) : Step1Presenter {

    override fun start() {
        if (!featureFlipper.isEnabled(FeatureFlag.OPPOSED_DEBIT)) {
            view.showFeatureDisabled(error = errorPresenter.authenticationError())
            return
        }
        try {
            val account = interactor.getSelectedAccount()
            if (interactor.hasMultipleAccounts()) {
                // A leading "N" is stripped from the number, so "N123" is shown as "123"; numbers
                // without that prefix pass unchanged.
                view.showAccount(
                    account = OpposedDebitSelectionViewModel.OpposedDebitAccountViewModel(
                        account.label,
                        account.number.removePrefix("N"),
                        account.iban
                    )
                )
            } else {
                view.showNotOpposed()
            }
        } catch (exception: NoOpposedAccountException) {
            view.showUnavailable()
        } catch (exception: BnpNetworkException) {
            view.showError(error = errorPresenter.toError(exception))
        }
    }
}
