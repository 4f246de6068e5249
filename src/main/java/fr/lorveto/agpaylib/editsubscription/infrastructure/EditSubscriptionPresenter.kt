/*
 * Turns domain accounts and text into view calls. The interactor calls these methods, which build
 * display objects or localised strings from resources and pass them to the EditSubscriptionView.
 */
package fr.lorveto.agpaylib.editsubscription.infrastructure

import android.content.res.Resources
import fr.lorveto.agpaylib.AgpayStringIds
import fr.lorveto.agpaylib.editsubscription.domain.Account

class EditSubscriptionPresenter(
    private val view: EditSubscriptionView,
    private val resources: Resources,
) {

    fun showIbanAccount(iban: String) {
        // The localised title becomes the display name, so the card shows that title beside the
        // raw IBAN passed in.
        val title = resources.getString(AgpayStringIds.titleStringId)
        view.showIbanAccount(AccountDisplayModel(title, iban))
    }

    fun showAccounts(accounts: List<Account>, selectedAccountIndex: Int) {
        // The list is shown only with two or more accounts. With zero or one, it is hidden, though
        // the interactor may already have shown that single account as selected.
        if (accounts.size > 1) {
            val displayAccounts = accounts.map { toDisplayModel(it) }
            view.showAccounts(displayAccounts, selectedAccountIndex)
        } else {
            view.hideAccountList()
        }
    }

    fun toDisplayModel(account: Account): AccountDisplayItem {
        return AccountDisplayItem(account.name, account.id, account.masked)
    }

    fun showSelectedAccount(account: Account) {
        view.showSelectedAccount(toDisplayModel(account))
    }

    fun showConditionsAccepted() {
        view.showConditionsAccepted()
    }

    fun showTelematicDescription(telematicId: String) {
        // The telematic id fills the format argument of the message string.
        val message = resources.getString(AgpayStringIds.messageStringId, telematicId)
        view.showDescription(message)
    }

    //region error
    fun showError() {
        view.showError()
    }
    //endregion

    fun showNumber(number: String) {
        view.showNumber(number)
    }

}
