/*
 * Fills an account-selection card inside a given root layout and keeps the shown account's id,
 * name and masked IBAN. After subscribeToAccountChanges injects the controller, start and
 * loadAccount call it on a background coroutine. The controller answers through the
 * CheckAccountListView callbacks, which switch to the main thread before touching views. The card
 * opens the account list only when more than one account exists.
 */
package net.norvemex.mescomptes.checkopposition

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import fr.lorveto.checkopposition.CheckAccountModule
import fr.lorveto.checkopposition.infrastructure.CheckAccountListView
import fr.lorveto.checkopposition.infrastructure.CheckAccountViewModel
import fr.lorveto.checkopposition.infrastructure.ConfirmCheckController
import fr.lorveto.shared.coroutines.CoroutineSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder

class CheckAccountChooseController(
        private val rootLayout: View,
        private val threadManager: CoroutineSwitcher,
        private val onAccountClickListener: (Unit) -> Unit) : CheckAccountListView {

    @Inject
    lateinit var controller: ConfirmCheckController

    /**
     * All three start empty and change only in showAccount.
     */
    var accountId: String
    var accountName: String
    var iban: String

    init {
        accountId = ""
        accountName = ""
        iban = ""
    }

    /**
     * This must run before start or loadAccount, because both read the lateinit controller and
     * would throw if it were unset.
     */
    fun subscribeToAccountChanges() {
        AppComponentHolder.component.getScopeManager().get(AppComponent::class.java)
                .createCheckOppositionComponent(CheckAccountModule(this))
                .injectCheckAccountController(this)
    }

    fun showAccount(checkAccount: CheckAccountViewModel) {
        rootLayout.findViewById<TextView>(R.id.checkingAccountTextView).text = checkAccount.accountName
        rootLayout.findViewById<TextView>(R.id.checkingAccountIbanTextView).text = checkAccount.anonymousIban

        // The encrypted IBAN is stored as the id, which matches the value
        // ChooseCheckAccountActivity returns as extra_account_id.
        accountId = checkAccount.ibanCrypted
        accountName = checkAccount.accountName
        iban = checkAccount.anonymousIban
    }

    override fun showError() {
        //Do nothing
    }

    override fun showAccounts(checkAccountList: List<CheckAccountViewModel>) {
        threadManager.runOnMain {
            // With one account, the drop-down icon is hidden. With more than one, the card gets a
            // click handler. With zero accounts, neither happens.
            if (checkAccountList.size > 1) {
                rootLayout.findViewById<CardView>(R.id.accountSelectionLayout).setOnClickListener {
                    onAccountClickListener(Unit)
                }
            }
            if (checkAccountList.size == 1) {
                rootLayout.findViewById<ImageView>(R.id.dropDownImageView).visibility = View.GONE
            }
        }
    }

    fun loadAccount(accountId: String) {
        threadManager.runOnBackground {
            controller.selectAccount(accountId)
        }
    }

    fun start() {
        threadManager.runOnBackground {
            controller.reload()
        }
    }

    override fun showSelectedAccount(checkAccount: CheckAccountViewModel) {
        threadManager.runOnMain {
            showAccount(checkAccount)
        }
    }

}
