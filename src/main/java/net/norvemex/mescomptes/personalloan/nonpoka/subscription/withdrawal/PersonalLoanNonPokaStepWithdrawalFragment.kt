/*
 * Shows the withdrawal step of the personal loan subscription. The step has a date dropdown and an
 * account dropdown, both filled from a view model, plus a continue button. On attach, the fragment
 * hands itself to a withdrawal component from the PersonalLoanRootComponent scope. onViewCreated
 * then asks the WithdrawalController to load on a background coroutine, and the controller answers
 * through the WithdrawalView overrides, which move their UI work to the main thread. Dropdown
 * picks go back to the controller on background coroutines, while the continue and dialog-dismiss
 * actions go to the navigator given by setNavigator.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.withdrawal

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import fr.lorveto.personalloan.subscription.withdrawal.infrastructure.AccountViewModel
import fr.lorveto.personalloan.subscription.withdrawal.infrastructure.QuantiemViewModel
import fr.lorveto.personalloan.subscription.withdrawal.infrastructure.WithdrawalController
import fr.lorveto.personalloan.subscription.withdrawal.infrastructure.PersonalLoanStepWithdrawalViewModel
import fr.lorveto.personalloan.subscription.withdrawal.infrastructure.WithdrawalView
import fr.lorveto.personalloan.subscription.withdrawal.repository.PersonalLoanWithdrawalViewHolder
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.viewBinding

import javax.inject.Inject

import net.norvemex.mescomptes.databinding.PersonalLoanWithdrawalStepBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.NavigatorAware
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.PersonalLoanNonPokaSubscriptionNavigator
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.recap.RecapHelpActivity
import net.norvemex.mescomptes.ui.dropdown.DropdownItem

class PersonalLoanNonPokaStepWithdrawalFragment : RecapHelpActivity(), NavigatorAware,
    WithdrawalView {

    companion object {
        fun newInstance(): PersonalLoanNonPokaStepWithdrawalFragment =
            PersonalLoanNonPokaStepWithdrawalFragment()
    }

    /**
     * Set in onCreateView, then read in onViewCreated and in the main-thread callbacks that fill
     * the dropdowns and button.
     */
    private var binding: PersonalLoanWithdrawalStepBinding by viewBinding()

    /**
     * Must be set before onViewCreated calls load, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var controller: WithdrawalController

    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForFragment(this)

    /**
     * Must be set through setNavigator before the continue button is clicked or a dialog is
     * dismissed; otherwise reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: PersonalLoanNonPokaSubscriptionNavigator

    /***************************************************
     * Lifecycle
     */


    override fun onAttach(context: Context) {
        // Registers this fragment, wrapped in a PersonalLoanWithdrawalViewHolder, with the
        // withdrawal component before the superclass attach runs.
        AppComponentHolder.component.scopeManager
            .get(PersonalLoanRootComponent::class.java)
            .createWithdrawal(PersonalLoanWithdrawalViewHolder(this))
            .onWithdrawalResult(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PersonalLoanWithdrawalStepBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setHasOptionsMenu(true)
        // Child 1 stays visible while the step loads, and displayScreen switches to child 0 once
        // the data arrives.
        binding.flipper.displayedChild = 1

        binding.continueButton.setOnClickListener {
            trackButton("PPI non poka - prelevement Poursuivre")
            listener.openValidation()
        }

        // Loading runs off the main thread, and its results come back through showStep,
        // setSubmitEnabled and showLoader.
        coroutineSwitcher.runOnBackground { controller.load() }
    }

    override fun onStart() {
        super.onStart()
        this.trackScreen(
            "Offres",
            "Offres/credit conso/demande non poka/etape prelevement"
        )
    }

    override fun onDestroy() {
        // The controller reset is queued on a background coroutine before the superclass destroy
        // runs.
        coroutineSwitcher.runOnBackground {
            controller.reset()
        }
        super.onDestroy()
    }

    override fun setNavigator(stepListener: PersonalLoanNonPokaSubscriptionNavigator) {
        this.listener = stepListener
    }

    override fun onBeforeCallAdvisor() {
        trackButton("PPI non poka - appeler conseiller etape prelevement")
    }

    override fun onHelpDialogShown() {
        trackScreen(
            "Offres",
            "Credit conso/credit conso/demande non poka/popin contact conseiller etape prelevement"
        )
    }

    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        // Dismissing a dialog from this step also asks the navigator to go back.
        listener.onBackRequested()
    }


    /***************************************************
     * View
     */

    fun displayGeneralError() {
        // Presenter calls can arrive from the background coroutine started in onViewCreated, so
        // the dialog is shown on the main thread.
        coroutineSwitcher.runOnMain {
            super.showGenericErrorDialog()
        }
    }

    fun displayButtonState(enabled: Boolean) {
        coroutineSwitcher.runOnMain {
            binding.continueButton.isEnabled = enabled
        }
    }

    fun displayScreen(viewModel: PersonalLoanStepWithdrawalViewModel) {
        coroutineSwitcher.runOnMain {
            initDatesDropDown(viewModel.quantiemViewModels, viewModel.selectedQuantiemViewModel)
            initAccountsDropDown(
                viewModel.accountViewModels,
                viewModel.selectedAccountViewModel
            )

            // The content child is shown only after both dropdowns have their items.
            binding.flipper.displayedChild = 0
        }
    }

    private fun toDateItem(quantiemViewModel: QuantiemViewModel): DropdownItem =
        DropdownItem(quantiemViewModel.id, quantiemViewModel.title)

    /**
     * The account's cavEligibleRib becomes the item id, so that string is what onAccountSelected
     * receives.
     */
    private fun toAccountItem(accountViewModel: AccountViewModel): DropdownItem =
        DropdownItem(accountViewModel.cavEligibleRib, accountViewModel.label)

    private fun initDatesDropDown(
        quantNotes: List<QuantiemViewModel>,
        selectedValidDate: QuantiemViewModel?
    ) {
        val dates = binding.dateSelectionDropdown


        // A null selected date means no preselection. A null item in the callback sends nothing,
        // and any other pick passes its quantiem id to onQuantiemSelected on a background
        // coroutine.
        dates.setItems(quantNotes.map { toDateItem(it) }, selectedValidDate?.let { toDateItem(it) }) { item ->
            coroutineSwitcher.runOnBackground {
                item?.let { controller.onQuantiemSelected(it.id) }
            }
        }
    }

    private fun initAccountsDropDown(
        accounts: List<AccountViewModel>,
        selectedAccount: AccountViewModel?
    ) {
        val accountsDropDown = binding.accountSelectionDropdown

        // Works the same way as the date dropdown, but here a pick forwards the cavEligibleRib id
        // to onAccountSelected.
        accountsDropDown.setItems(accounts.map { toAccountItem(it) }, selectedAccount?.let { toAccountItem(it) }) { item ->
            coroutineSwitcher.runOnBackground {
                item?.let { controller.onAccountSelected(it.id) }
            }
        }
    }

    // The presenter's calls: the step's lists, the submit state, and (no account or failure) the
    // error.
    override fun showStep(withdrawalStepViewModel: PersonalLoanStepWithdrawalViewModel) = displayScreen(withdrawalStepViewModel)
    /**
     * The enabled state is applied on the main thread through displayButtonState, so a call from
     * the background load is fine.
     */
    override fun setSubmitEnabled(enabled: Boolean) = displayButtonState(enabled)
    override fun showLoader() = displayGeneralError()
}
