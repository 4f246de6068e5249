/*
 * Runs the offer step of a flow: it loads an offer's prices and the user's accounts, lets the user
 * pick an account, and submits a validation for it. onAttach injects the controllers, and each
 * module gets this object as its view, so presenter results arrive through the show and hide
 * callbacks. Controller calls run through presenterFactory.runOnBackground, and every callback
 * moves its view work back with runOnMain. showAccount records selectedAccountId, which the
 * validate button then sends. showSuccess opens the confirmation screen, and showError stops the
 * button's loading state.
 */
package net.norvemex.mescomptes.mobileo

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import fr.lorveto.mobileo.account.AccountModule
import fr.lorveto.mobileo.account.infrastructure.AccountActions
import fr.lorveto.mobileo.account.infrastructure.AccountView
import fr.lorveto.mobileo.infrastructure.MobileoAccountViewModel
import fr.lorveto.mobileo.offer.OfferFactory
import fr.lorveto.mobileo.offer.infrastructure.MobileoOfferController
import fr.lorveto.mobileo.offer.infrastructure.MobileoOfferInfoViewModel
import fr.lorveto.mobileo.offer.infrastructure.MobileoOfferView
import fr.lorveto.mobileo.validation.ValidationModule
import fr.lorveto.mobileo.validation.infrastructure.ValidationPresenter
import fr.lorveto.mobileo.validation.infrastructure.ValidationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.viewBinding
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.databinding.FragmentMobileoStep3OfferBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class MobileoStep3OfferFragment : PasswordVerifyingActivity(),
    MobileoStepFragment,
    MobileoOfferView,
    AccountView,
    ValidationView {

    /**
     * Delegated to viewBinding() and assigned in onCreateView, so it is only read from
     * onViewCreated onward.
     */
    private var binding: FragmentMobileoStep3OfferBinding by viewBinding()

    private var listener: MobileoListener? = null
    /**
     * Bound to this object's lifecycle; it moves controller calls off the main thread and view
     * updates back onto it.
     */
    private val presenterFactory = LifecycleCoroutineContextSwitcher.create(this)

    /**
     * These lateinit fields are filled by inject in onAttach; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: MobileoOfferController
    lateinit var accountController: AccountActions
    lateinit var validationController: ValidationPresenter
    private lateinit var selectedAccountId: String
    /**
     * Row checked when the account dialog opens; it starts at 0 and only changes in
     * onAccountPicked, never in showAccount.
     */
    private var selectedAccountIndex = 0

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the controllers exist before any later
        // lifecycle step can use them.
        OfferComponentFactory.builder()
            .setAppComponent(AppComponentHolder.getComponent())
            .setOfferModule(OfferFactory(this))
            .setAccountModule(AccountModule(this))
            .setValidationModule(ValidationModule(this))
            .build()
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMobileoStep3OfferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Child 1 stays shown until showAccountList, showAccount or hideAccountSelector switches
        // the flipper to child 0.
        binding.contentFlipper.displayedChild = 1
        // Both calls run one after the other in a single background block, with the offer loaded
        // before the accounts.
        presenterFactory.runOnBackground {
            controller.execute()
            accountController.loadAccounts()
        }
        binding.validateButton.setOnClickListener { onContinueClicked(it) }
        trackScreen("Offres et simulateurs", "Offres et simulateurs/mobileo/cotisation")
    }

    private fun onContinueClicked(view: View) {
        if (!::selectedAccountId.isInitialized) return
        // Copying to a local makes the background lambda send the id current at tap time, even if
        // showAccount changes it afterwards.
        val accountId = selectedAccountId
        // Loading ends only through showSuccess or showError.
        binding.validateButton.startLoading()
        presenterFactory.runOnBackground {
            // selectedAccountId is lateinit and only assigned in showAccount; a tap before any
            // account has been shown does nothing.
            validationController.validate(accountId)
        }
    }

    override fun setListener(listener: MobileoListener) {
        this.listener = listener
    }

    override fun showSuccess(idProcess: String) {
        presenterFactory.runOnMain {
            val context = requireContext()
            startActivity(MobileoConfirmationActivity.createIntent(context, idProcess))
            binding.validateButton.stopLoading()
            // Finishing the host activity after starting the confirmation screen takes this step
            // off the back stack.
            requireActivity().finish()
        }
    }

    override fun showOfferInfo(mobileoOfferInfoViewModel: MobileoOfferInfoViewModel) {
        presenterFactory.runOnMain {
            binding.price1TextView.setText(mobileoOfferInfoViewModel.price)
            binding.price2TextView.setText(mobileoOfferInfoViewModel.standardPrice)
            binding.advantageTextView.setText(mobileoOfferInfoViewModel.advantage)
        }
    }

    override fun showOfferWithoutAdvantage(mobileoOfferInfoViewModel: MobileoOfferInfoViewModel) {
        presenterFactory.runOnMain {
            binding.price1TextView.setText(mobileoOfferInfoViewModel.price)
            binding.price2TextView.setText(mobileoOfferInfoViewModel.standardPrice)
            binding.advantageTextView.visibility = View.GONE
        }
    }

    override fun showSamePrice(price: String) {
        presenterFactory.runOnMain {
            // With one price, only price1TextView stays visible and the standard price and
            // advantage rows are hidden.
            binding.price1TextView.setText(price)
            binding.price2TextView.visibility = View.GONE
            binding.advantageTextView.visibility = View.GONE
        }
    }

    override fun showError() {
        presenterFactory.runOnMain {
            // The qualified super calls the inherited error dialog.
            super@MobileoStep3OfferFragment.showGenericErrorDialog()
            binding.validateButton.stopLoading()
        }
    }

    /** Account Choice List */
    private fun onAccountPicked(
        accountList: List<MobileoAccountViewModel>,
        dialogInterface: DialogInterface,
        which: Int
    ) {
        // which indexes accountList because the ChoiceAdapter is built from that same list.
        // Picking the third row stores 2, so the next dialog preselects row 2.
        selectedAccountIndex = which
        val selected = accountList[which]
        presenterFactory.runOnBackground {
            // This does not set selectedAccountId directly; that field changes only when
            // showAccount is called.
            accountController.selectAccount(selected.accountId)
        }
        dialogInterface.dismiss()
    }

    private fun createAccountDialog(accountList: List<MobileoAccountViewModel>): AlertDialog {
        // A new dialog is built on every click from the list it is given, with
        // selectedAccountIndex checked.
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(
                ChoiceAdapter(accountList),
                selectedAccountIndex
            ) { dialogInterface: DialogInterface, which: Int ->
                onAccountPicked(
                    accountList,
                    dialogInterface,
                    which
                )
            }
            .create()
    }

    override fun showAccountList(
        mobileoAccountViewModels: List<MobileoAccountViewModel>
    ) {
        presenterFactory.runOnMain {
            // The listener captures this call's list, so a later showAccountList call replaces the
            // list the dialog shows.
            binding.selectAccountLayout.setOnClickListener {
                createAccountDialog(mobileoAccountViewModels).show()
            }
            binding.contentFlipper.displayedChild = 0
        }
    }

    override fun showAccount(mobileoAccountViewModel: MobileoAccountViewModel) {
        presenterFactory.runOnMain {
            // This is the only place selectedAccountId is assigned, so validation stays disabled
            // until this callback has run.
            selectedAccountId = mobileoAccountViewModel.accountId
            binding.checkingAccountTextView.setText(mobileoAccountViewModel.accountTitle)
            binding.ibanTextView.setText(mobileoAccountViewModel.accountCode)
            binding.contentFlipper.displayedChild = 0
        }
    }

    override fun hideAccountSelector() {
        presenterFactory.runOnMain {
            // Only the drop-down icon is hidden; any click listener already set by showAccountList
            // is left in place.
            binding.dropDownImageView.visibility = View.GONE
            binding.contentFlipper.displayedChild = 0
        }
    }

    companion object {

        /**
         * Takes no arguments; the flow's listener is supplied afterwards through setListener.
         */
        fun newInstance(): MobileoStep3OfferFragment {
            return MobileoStep3OfferFragment()
        }
    }
}
