/*
 * Runs the first step of editing a subscription, where the user chooses an account whose IBAN is
 * then submitted. onCreate injects the IbanInputHandler, then asks it on a background thread to
 * load accounts. The handler answers through the EditSubscriptionView callbacks below, and each
 * callback moves its UI work to the main thread. Choosing an account in the picker stores its IBAN
 * and enables the validate button. Validating submits that IBAN, and showConditionsAccepted then
 * opens step 2.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations.agpaylib

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import fr.lorveto.agpaylib.editsubscription.AccountsDataSourceProvider
import fr.lorveto.agpaylib.editsubscription.infrastructure.AccountDisplayModel
import fr.lorveto.agpaylib.editsubscription.infrastructure.AccountDisplayItem
import fr.lorveto.agpaylib.editsubscription.infrastructure.EditSubscriptionView
import fr.lorveto.agpaylib.editsubscription.infrastructure.IbanInputHandler
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.PaylibEditStep1Binding
import net.norvemex.mescomptes.main.AppComponentHolder

class PaylibEditStep1Activity :
        GreenActivity(),
        EditSubscriptionView {
    private val lifecycleSwitcher: LifecycleCoroutineContextSwitcher = LifecycleCoroutineContextSwitcher.factory.forActivity(this)
    private lateinit var binding: PaylibEditStep1Binding
    /**
     * Assigned by inject() in onCreate, so it is only safe to use after that call; the lateinit
     * property throws if it is read earlier.
     */
    lateinit var controller: IbanInputHandler
    /**
     * Written only on the main thread by showSelectedAccount or showIbanAccount, and read by the
     * validate button's click handler.
     */
    private var selectedIban: String = ""
    /**
     * The checked row in the account picker. showAccounts seeds it and each pick in the dialog
     * updates it.
     */
    private var selectedAccountIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        EditSubscriptionComponent.builder()
                .setMainModule(AppComponentHolder.getComponent())
                .setEditSubscriptionModule(AccountsDataSourceProvider(this))
                .build()
                .inject(this)
        super.onCreate(savedInstanceState)
        binding = PaylibEditStep1Binding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbar.toolbar)

        trackScreen("Parametres", "Parametres/partage des donnees/modification service/etape 1")
        // No result comes back from this call. The accounts reach the screen later through
        // showAccounts, showSelectedAccount and the other callbacks.
        lifecycleSwitcher.runOnBackground { controller.loadAccounts() }
        binding.knowMoreTextView.setOnClickListener {
            startActivity(PaylibEditKnowMoreActivity.createIntent(this))
        }

        binding.validateButton.isEnabled = false

        binding.validateButton.setOnClickListener {
            lifecycleSwitcher.runOnBackground {
                controller.submitIban(selectedIban)
            }
        }
    }

    override fun hideAccountList() {
        lifecycleSwitcher.runOnMain {
            binding.chevronImageView.visibility = View.GONE
            binding.dividerView.visibility = View.GONE
        }
    }

    override fun showSelectedAccount(account: AccountDisplayItem) {
        lifecycleSwitcher.runOnMain {
            binding.accountNameTextView.text = account.accountName
            binding.accountIbanTextView.text = account.iban
            selectedIban = account.selectedIban
        }
    }

    /**
     * The name view gets name, the IBAN view gets anonymousIban, and selectedIban takes
     * anonymousIban.
     */
    override fun showIbanAccount(accountFromIban: AccountDisplayModel) {
        lifecycleSwitcher.runOnMain {
            binding.accountNameTextView.text = accountFromIban.name
            binding.accountIbanTextView.text = accountFromIban.anonymousIban
            selectedIban = accountFromIban.anonymousIban
        }
    }

    override fun showNumber(number: String) {
        lifecycleSwitcher.runOnMain {
            binding.numberTextView.text = number
        }
    }

    /**
     * finish() removes this screen, so pressing back from step 2 does not return here.
     */
    override fun showConditionsAccepted() {
        lifecycleSwitcher.runOnMain {
            startActivity(PaylibEditStep2Activity.createIntent(this@PaylibEditStep1Activity))
            finish()
        }
    }

    override fun showDescription(description: String) {
        lifecycleSwitcher.runOnMain { binding.numberDescriptionTextView.text = description }
    }

    override fun showError() {
        lifecycleSwitcher.runOnMain { showDialog() }
    }

    /**
     * The click listener keeps this accounts list, so a later showAccounts call replaces both the
     * list and the listener.
     */
    override fun showAccounts(accounts: List<AccountDisplayItem>, selectedIndex: Int) {
        lifecycleSwitcher.runOnMain {
            selectedAccountIndex = selectedIndex
            binding.accountCardLayout.setOnClickListener {
                buildAccountPicker(accounts).show()
            }
        }
    }

    private fun buildAccountPicker(accountList: List<AccountDisplayItem>): AlertDialog {
        val adapter = AccountAdapter(accountList)

        // Each tap builds a new dialog checked at selectedAccountIndex. For example, with index 0,
        // tapping row 2 sets the index to 2, shows that account, enables validate and closes the
        // dialog; reopening it then checks row 2.
        val accountPickerBuilder = AlertDialog.Builder(this)
                .setSingleChoiceItems(adapter, selectedAccountIndex) { dialog, which ->
                    selectedAccountIndex = which
                    // This call posts to the main thread even though the dialog callback already
                    // runs there.
                    showSelectedAccount(accountList[which])
                    binding.validateButton.isEnabled = true
                    dialog.dismiss()
                }
        // The screen is tracked each time the picker is built, which happens on every tap of the
        // account card.
        trackScreen("Parametres", "Parametres/partage des donnees/activation service/etape 1/liste des comptes")
        return accountPickerBuilder.create()
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, PaylibEditStep1Activity::class.java)
    }
}
