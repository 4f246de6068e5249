/*
 * Builds the account-choice list for the opposed-debit flow. onNext takes the interactor's
 * operations grouped by user, turns each user into a header row and each of that user's accounts
 * into an account row, and hands the flat list to the view. A network exception from the
 * interactor is converted by the error provider and shown instead. Subclasses supply only the
 * account-type resource, and showMessage passes the chosen IBAN back to the interactor.
 */
package fr.lorveto.android.common.oppodebit.choice

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitSelectionViewModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.oppodebit.OpposedAccount
import fr.lorveto.core.entity.oppodebit.OpposedUser
import fr.lorveto.core.interactors.oppodebit.OpposedDebitInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException

abstract class ChoicePresenter(
    private val view: ChoiceView,
    private val errorPresenter: ErrorProvider,
    private val resources: Resources,
    private val interactor: OpposedDebitInteractor
) : ChoiceNavigator {

    override fun onNext() {
        try {
            // Each map entry becomes its user row followed by its account rows, in map order, so a
            // user with two accounts yields three items.
            interactor
                .groupOperationsByCategory()
                .mapKeys { mapUser(it.key) }
                .mapValues { it.value.map(::mapAccount) }
                .flatMap<OpposedDebitSelectionViewModel, List<OpposedDebitSelectionViewModel>, OpposedDebitSelectionViewModel> {
                    listOf(it.key) + it.value
                }
                .let(view::showAccounts)
        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.toError(exception))
        }
    }

    private fun mapAccount(opposedAccount: OpposedAccount): OpposedDebitSelectionViewModel {
        return OpposedDebitSelectionViewModel.OpposedDebitAccountViewModel(
            label = opposedAccount.label,
            number = opposedAccount.number,
            iban = opposedAccount.iban
        )
    }

    private fun mapUser(user: OpposedUser): OpposedDebitSelectionViewModel {
        // Joint users get the joint title string and all others the single title; both are
        // formatted with the first name and then the name.
        val id =
            if (user.isJointAccount) StringResources.jointAccountUserTitle else StringResources.singleAccountUserTitle
        val label = resources.getString(id, user.firstName, user.name)
        return OpposedDebitSelectionViewModel.ChoiceOpposedDebitUserViewModel(
            name = label,
            type = getAccountTypeRes(user.isJointAccount)
        )
    }

    abstract fun getAccountTypeRes(isCoupleAccount: Boolean): Int

    override fun showMessage(iban: String) {
        interactor.selectAccount(iban)
    }
}
