/*
 * Drives the edit-subscription screen. submitIban saves the IBAN and, on success, marks the
 * conditions accepted. loadAccounts fetches accounts, resolves the selected one and shows the
 * list, number and telematic description, all reported synchronously through the presenter.
 */
package fr.lorveto.agpaylib.editsubscription.interactor

import fr.lorveto.agpaylib.editsubscription.domain.Account
import fr.lorveto.agpaylib.editsubscription.infrastructure.EditSubscriptionPresenter
import fr.lorveto.agpaylib.editsubscription.repository.AccountsRepository
import fr.lorveto.agpaylib.editsubscription.repository.AccountsResult
import fr.lorveto.agpaylib.generalconditions.repository.GeneralConditionsRepository
import fr.lorveto.agpaylib.generalconditions.repository.GeneralConditionsResult
import fr.lorveto.agpaylib.subscriptioncontrol.repository.SubscriptionControlRepository
import fr.lorveto.shared.exhaustive

class EditSubscriptionInteractor(
    private val repository: AccountsRepository,
    private val repositorySubscriptionControl: SubscriptionControlRepository,
    private val repositoryGeneralConditions: GeneralConditionsRepository,
    private val presenter: EditSubscriptionPresenter,
) {

    fun submitIban(iban: String) {
        // Conditions are accepted in the subscription-control repository only after the IBAN edit
        // succeeds; a failure shows the error and accepts nothing.
        val result = repositoryGeneralConditions.editIban(iban)
        when (result) {
            is GeneralConditionsResult.Success -> {
                repositorySubscriptionControl.acceptConditions()
                presenter.showConditionsAccepted()
            }
            is GeneralConditionsResult.Failure -> {
                presenter.showError()
            }
        }.exhaustive
    }

    fun findSelectedAccountIndex(accounts: List<Account>): Int {
        // There are three outcomes. A stored IBAN matching an account id shows that account and
        // returns its position, e.g. 1 for the second account. A stored IBAN not in the list is
        // shown as a bare IBAN card and 0 is returned. No stored IBAN shows the error and returns
        // 0.
        repositorySubscriptionControl.selectedIban()?.let { iban ->
            val account = accounts.find { it.id == iban }
            account?.let {
                presenter.showSelectedAccount(it)
                return accounts.indexOf(it)
            } ?: presenter.showIbanAccount(iban)
        } ?: presenter.showError()
        return 0
    }

    fun loadAccounts() {
        when (val result = repository.loadAccounts()) {
            is AccountsResult.Success -> {
                val selectedAccountIndex = findSelectedAccountIndex(result.accounts)
                presenter.showAccounts(result.accounts, selectedAccountIndex)
            }
            is AccountsResult.Failure -> {
                presenter.showError()
            }
        }
        // The number and telematic description are shown whether the account load succeeded or
        // failed.
        repositorySubscriptionControl.selectedNumber()?.let {
            presenter.showNumber(it)
        }
        repositorySubscriptionControl.selectedTelematicId()?.let {
            presenter.showTelematicDescription(it)
        }
    }
}
