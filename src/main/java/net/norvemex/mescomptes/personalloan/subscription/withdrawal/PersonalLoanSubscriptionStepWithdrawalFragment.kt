/*
 * Runs the withdrawal step of the loan subscription. Dependencies come in through onAttach, and
 * the view starts a background controller.load while the flipper shows its second child. The
 * controller answers through the WithdrawalView overrides, which fill the day and account
 * dropdowns and reveal the form. Dropdown picks go back to the controller off the main thread. The
 * continue button and dialog dismissal go to the SubscriptionNavigator set by attachHost, which
 * must be called before either is used.
 */
package net.norvemex.mescomptes.personalloan.subscription.withdrawal

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import fr.lorveto.personalloan.common.AnalyticsTracker
import fr.lorveto.personalloan.subscription.withdrawal.infrastructure.AccountViewModel
import fr.lorveto.personalloan.subscription.withdrawal.infrastructure.QuantiemViewModel
import fr.lorveto.personalloan.subscription.withdrawal.infrastructure.WithdrawalController
import fr.lorveto.personalloan.subscription.withdrawal.infrastructure.PersonalLoanStepWithdrawalViewModel
import fr.lorveto.personalloan.subscription.withdrawal.infrastructure.WithdrawalView
import fr.lorveto.personalloan.subscription.withdrawal.repository.PersonalLoanWithdrawalViewHolder
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.viewBinding

import javax.inject.Inject

import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.databinding.PersonalLoanWithdrawalStepBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent
import net.norvemex.mescomptes.personalloan.subscription.SubscriptionHostAware
import net.norvemex.mescomptes.personalloan.subscription.SubscriptionNavigator
import net.norvemex.mescomptes.ui.dropdown.DropdownItem

class PersonalLoanSubscriptionStepWithdrawalFragment: PasswordVerifyingActivity(), SubscriptionHostAware, WithdrawalView {
    @Inject
    lateinit var controller: WithdrawalController

    @Inject
    lateinit var analyticsDelegate: AnalyticsTracker

    private val lifecycleSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    /**
     * Set only by attachHost; goBack and startValidation throw if no host was attached first.
     */
    private lateinit var listener: SubscriptionNavigator
    /**
     * Assigned in onCreateView, so every dropdown, flipper and button access must happen after the
     * view is inflated.
     */
    private var binding by viewBinding<PersonalLoanWithdrawalStepBinding>()

    /**
     * Dismissing a dialog also navigates back one step through the host.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        listener.goBack()
    }

    private fun initAccountsDropDown(
        accounts: List<AccountViewModel>,
        selectedAccount: AccountViewModel?
    ) {
        // Each item's id is the account's cavEligibleRib, so that value is what onAccountSelected
        // receives. A null pick is ignored, and the controller call runs on the background
        // context.
        binding.accountSelectionDropdown.setItems(
            accounts.map { it.toDropdownAccount() },
            selectedAccount?.toDropdownAccount()
        ) {
            lifecycleSwitcher.runOnBackground { it?.let { item -> controller.onAccountSelected(item.id) } }
        }
        // The screen path tells the account picker apart from the day picker in initDatesDropDown.
        binding.accountSelectionDropdown.setAnalytics {
            analyticsDelegate.trackPokaScreen(
                screen = "Offres et simulateurs/credit conso/demande/etape 3 prelevement/compte de prelevement"
            )
        }
    }

    private fun initDatesDropDown(dates: List<QuantiemViewModel>, selectedDate: QuantiemViewModel?) {
        binding.dateSelectionDropdown.setItems(
            dates.map { it.toDropdownDate() },
            selectedDate?.toDropdownDate()
        ) {
            // Same pattern as the account picker, but the item id is the QuantiemViewModel's own
            // id.
            lifecycleSwitcher.runOnBackground { it?.let { item -> controller.onQuantiemSelected(item.id) } }

        }
        binding.dateSelectionDropdown.setAnalytics {
            analyticsDelegate.trackPokaScreen(
                screen = "Offres et simulateurs/credit conso/demande/etape 3 prelevement/jour de prelevement"
            )
        }
    }

    override fun onAttach(context: Context) {
        // The component's onEvent(this) runs before super.onAttach, so the @Inject fields are
        // filled before later lifecycle steps read controller or analyticsDelegate.
        AppComponentHolder.component.scopeManager
            .get(PersonalLoanRootComponent::class.java)
            .createSubscriptionWithdrawal(PersonalLoanWithdrawalViewHolder(this))
            .onEvent(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PersonalLoanWithdrawalStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // The step is reset when the screen is destroyed, before the superclass teardown runs.
        controller.reset()
        super.onDestroy()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Child 1 stays visible while load runs. displayScreen switches to child 0 once the lists
        // arrive, and the error path leaves the flipper untouched.
        binding.flipper.displayedChild = 1

        binding.continueButton.setOnClickListener { onNextClicked(it) }

        // Loading runs off the main thread; its results come back through the WithdrawalView
        // callbacks below.
        lifecycleSwitcher.runOnBackground { controller.load() }

        analyticsDelegate.trackPokaScreen(screen = "Offres et simulateurs/credit conso/demande/etape 3 prelevement")
    }

    override fun attachHost(listener: SubscriptionNavigator) {
        this.listener = listener
    }

    private fun AccountViewModel.toDropdownAccount() =
        DropdownItem(cavEligibleRib, label)


    private fun QuantiemViewModel.toDropdownDate() =
        DropdownItem(id, title)

    private fun onNextClicked(it: View?) {
        listener.startValidation()
    }

    fun displayGeneralError() {
        // Posted to the main context because this callback can come from the background load.
        lifecycleSwitcher.runOnMain { super.showGenericErrorDialog() }
    }

    fun displayScreen(viewModel: PersonalLoanStepWithdrawalViewModel) {
        // Rebuilds both dropdowns from the view model on each call, passing the preselected
        // entries (null preselects nothing), and only then reveals the form.
        lifecycleSwitcher.runOnMain {
            initDatesDropDown(viewModel.quantiemViewModels, viewModel.selectedQuantiemViewModel)
            initAccountsDropDown(
                viewModel.accountViewModels,
                viewModel.selectedAccountViewModel
            )
            binding.flipper.displayedChild = 0
        }
    }

    fun displayButtonState(enabled: Boolean) {
        lifecycleSwitcher.runOnMain {
            // While disabled, the button cannot reach onNextClicked, so startValidation stays out
            // of reach.
            binding.continueButton.isEnabled = enabled
        }
    }

    // The presenter's calls: the step's lists, the submit state, and (no account or failure) the
    // error.
    override fun showStep(withdrawalStepViewModel: PersonalLoanStepWithdrawalViewModel) = displayScreen(withdrawalStepViewModel)
    override fun setSubmitEnabled(enabled: Boolean) = displayButtonState(enabled)
    override fun showLoader() = displayGeneralError()

    companion object {
        // Plain constructor: dependencies arrive in onAttach and the navigator through attachHost.
        fun newInstance() = PersonalLoanSubscriptionStepWithdrawalFragment()
    }
}
