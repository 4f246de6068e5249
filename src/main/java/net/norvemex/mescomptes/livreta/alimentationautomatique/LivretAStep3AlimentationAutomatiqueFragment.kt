/*
 * Drives the Livret A automatic-deposit step. The screen inflates its binding and turns user input
 * into calls on the injected presenter: the yes/no choice, amount, first payment date, frequency
 * and debited account. It then renders what the presenter sends back through the
 * AlimentationAutomatiqueView callbacks. Presenter calls are wrapped in
 * coroutineSwitcher.runOnBackground, and the callbacks that touch views or start activities do so
 * inside runOnMain. Injection in onAttach must come before onViewCreated, which shows flipper
 * child 1, wires the listeners and asks the presenter to confirm; showContent later fills the form
 * and switches to child 0.
 */
package net.norvemex.mescomptes.livreta.alimentationautomatique

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import fr.lorveto.livreta.alimentationautomatique.infrastructure.AlimentationAutomatiquePresenter
import fr.lorveto.livreta.alimentationautomatique.infrastructure.AlimentationAutomatiqueView
import fr.lorveto.livreta.alimentationautomatique.infrastructure.AlimentationAutomatiqueViewPresenter.ViewModel as AlimentationAutomatiqueViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.setEditableText
import fr.lorveto.shared.android.util.viewBinding

import java.util.Calendar

import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.LivretAAlimentationAutomatiqueBinding
import net.norvemex.mescomptes.livreta.FormattingTextWatcher
import net.norvemex.mescomptes.livreta.LivretAComponent
import net.norvemex.mescomptes.livreta.LivretAErrorActivity
import net.norvemex.mescomptes.livreta.LivretAView
import net.norvemex.mescomptes.livreta.LivretAViewActions
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.dropdown.DropdownItem

class LivretAStep3AlimentationAutomatiqueFragment : PasswordVerifyingActivity(),
        LivretAView, AlimentationAutomatiqueView {

    /**
     * Tied to this screen's lifecycle, it is the single route by which work moves between the
     * presenter side and the UI side.
     */
    val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)
    /**
     * Set by the injection in onAttach; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: AlimentationAutomatiquePresenter
    /**
     * Set only through attachView; showSubscriptionId reads it, so attachView must have run before
     * that callback arrives.
     */
    lateinit var listener: LivretAViewActions
    private var binding by viewBinding<LivretAAlimentationAutomatiqueBinding>()

    override fun onAttach(context: Context) {
        // Builds the automatic-deposit component from the LivretAComponent scope, passing this
        // screen as the view to the module, and fills controller before any lifecycle step that
        // uses it.
        AppComponentHolder.component.getScopeManager()
                .get(LivretAComponent::class.java)
                .createAlimentationAutomatiqueComponent(AlimentationAutomatiqueModule(this))
                .inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = LivretAAlimentationAutomatiqueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Child 1 stays visible from here until showContent sets child 0, so the form is hidden
        // until the presenter has delivered data.
        binding.flipper.displayedChild = 1
        initListeners()

        // Starts the flow: the presenter is expected to answer through showContent or one of the
        // error callbacks.
        coroutineSwitcher.runOnBackground {
            controller.confirm()
        }
        trackScreen("Offres et simulateurs", "Offres et simulateurs/livret a/versement automatique")

    }


    private fun initListeners() {

        // Choosing yes records the choice, then reveals the form, relabels the continue button and
        // shows the skip button, mirroring what showContent does when wantAlimAuto is true.
        binding.alimentationChoice.yesButton.setOnClickListener {
            coroutineSwitcher.runOnBackground {
                controller.setAlimAutoEnabled(true)
            }

            binding.alimentationForm.contentLayout.visibility = View.VISIBLE
                binding.continueButton.setText(getText(R.string.livret_a_validate_pursue_button))
                binding.ignorerButton.visibility = View.VISIBLE
            trackButton("Versement automatique oui - livret a")

        }


        // Choosing no hides the form and uses INVISIBLE rather than GONE for the skip button, so
        // it keeps its place in the layout.
        binding.alimentationChoice.noButton.setOnClickListener {

            coroutineSwitcher.runOnBackground {
                controller.setAlimAutoEnabled(false)
            }

            binding.alimentationForm.contentLayout.visibility = View.GONE
            binding.continueButton.text = getText(R.string.livret_a_next_button)
            binding.ignorerButton.visibility = View.INVISIBLE
            trackButton("Versement automatique non - livret a")
        }



        // Submitting returns to child 1 while the presenter subscribes; a result comes back
        // through the show* callbacks.
        binding.continueButton.setOnClickListener {
            binding.flipper.displayedChild = 1
            coroutineSwitcher.runOnBackground {
                controller.subscribe()
            }
        }

        binding.ignorerButton.setOnClickListener {
            binding.flipper.displayedChild = 1
            coroutineSwitcher.runOnBackground {
                // Both calls share one background block, so the choice is reset to no before
                // subscribe reads it.
                controller.setAlimAutoEnabled(false)
                controller.subscribe()
            }
        }

        initFirstDateCalendar()
    }

    private fun initFirstDateCalendar() {
        // DatePickerDialog months are zero-based while threeten monthValue is one-based, hence the
        // -1 here and the +1 in the callback: in March, monthValue 3 opens the picker on 2, and
        // picking a day returns 2, which becomes 3 for selectDate.
        val datePickerDialog = DatePickerDialog(requireContext(),
            { view, year, monthOfYear, dayOfMonth ->
                coroutineSwitcher.runOnBackground {
                    controller.selectDate(year, monthOfYear + 1, dayOfMonth)
                }
            },
            org.threeten.bp.LocalDate.now().year, org.threeten.bp.LocalDate.now().monthValue - 1, org.threeten.bp.LocalDate.now().dayOfMonth)
        // The first payment date can be tomorrow at the earliest
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, 1)
        datePickerDialog.datePicker.minDate = calendar.timeInMillis

        // The dialog is built once and reused, so the minimum date is fixed when the listeners are
        // set up, not when the field is tapped.
        binding.alimentationForm.premiereEcheanceInputText.setOnClickListener {
            datePickerDialog.show()
        }
    }

    override fun attachView(listener: LivretAViewActions) {
        this.listener = listener
    }

    override fun showContent(viewModel: AlimentationAutomatiqueViewModel) {
        coroutineSwitcher.runOnMain {

            initAccountsDropDown(viewModel.accounts, viewModel.selectedAccount)
            initFrequenciesDropDown(viewModel.frequencies, viewModel.selectedFrequency)

            // A null wantAlimAuto leaves both buttons unchecked and the form as laid out; false
            // only checks no without changing visibility.
            viewModel.wantAlimAuto?.apply {
                if (this) {
                    binding.alimentationChoice.yesButton.isChecked = true
                    binding.alimentationForm.contentLayout.visibility = View.VISIBLE

                    binding.continueButton.text = getText(R.string.livret_a_validate_pursue_button)
                    binding.ignorerButton.visibility = View.VISIBLE
                } else {
                    binding.alimentationChoice.noButton.isChecked = true
                }
            }

            viewModel.selectedAmount?.apply {
                binding.alimentationForm.montantVersementInputText.setText(this)
            }

            viewModel.selectedDate?.apply {
                binding.alimentationForm.premiereEcheanceInputText.setText(this)
            }

            // The watcher is added after the stored amount is written back, so restoring
            // selectedAmount does not pass through this watcher to setInitialDeposit.
            binding.alimentationForm.montantVersementInputText.addTextChangedListener(
                FormattingTextWatcher { initialDepositAmount ->
                    coroutineSwitcher.runOnBackground {
                        controller.setInitialDeposit(initialDepositAmount)
                    }
                }
            )


            binding.flipper.displayedChild = 0
        }
    }

    override fun showSubscriptionId(gccId: String) {
        coroutineSwitcher.runOnMain {
            listener.showErrorMessage(gccId)
        }
    }

    override fun showSubscriptionFailure() {
        coroutineSwitcher.runOnMain {
            startActivity(LivretAErrorActivity.createIntent(requireContext(), false))
        }
    }

    override fun showGenericError() {
        coroutineSwitcher.runOnMain {
            startActivity(LivretAErrorActivity.createIntent(requireContext(), true))
        }
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        coroutineSwitcher.runOnMain {
            binding.continueButton.isEnabled = enabled
        }
    }

    override fun showMessage(errorMessage: String) {
        coroutineSwitcher.runOnMain {
            with(binding.alimentationForm) {
                // Rewriting is skipped when the same message is already shown, which avoids
                // clearing and resetting the field on every repeated validation.
                if (montantVersementInputLayout.error != errorMessage) {
                    clearFieldErrors()
                    montantVersementInputLayout.error = errorMessage
                }
            }
        }
    }

    override fun showAmountRangeMessage(message: String) {
        coroutineSwitcher.runOnMain {
            with(binding.alimentationForm) {
                // Shares clearFieldErrors with showMessage, so the amount field shows either an
                // error or this range helper, never both.
                if (montantVersementInputLayout.helperText != message) {
                    clearFieldErrors()
                    montantVersementInputLayout.helperText = message
                }
            }
        }
    }

    /**
     * Writes the formatted date the presenter returns after selectDate, not the raw picker values.
     */
    override fun showSelectedDate(date: String) {
        coroutineSwitcher.runOnMain {
            binding.alimentationForm.premiereEcheanceInputText.setEditableText(
                date
            )
        }
    }

    override fun showSubscriptionError(message: String) {
        coroutineSwitcher.runOnMain {
            startActivity(LivretAErrorActivity.createIntentWithMessage(requireContext(), message, false))
        }
    }

    override fun showErrorMessage(message: String) {
        coroutineSwitcher.runOnMain {
            startActivity(LivretAErrorActivity.createIntentWithMessage(requireContext(), message, true))
        }
    }

    /**
     * Turns off the enabled flags as well as clearing the text, so the layout gives up the space
     * reserved for error and helper lines.
     */
    private fun clearFieldErrors() {
        with(binding.alimentationForm) {
            montantVersementInputLayout.error = null
            montantVersementInputLayout.isErrorEnabled = false
            montantVersementInputLayout.helperText = null
            montantVersementInputLayout.isHelperTextEnabled = false
        }
    }

    private fun initFrequenciesDropDown(frequencies: List<AlimentationAutomatiqueViewModel.Frequency>, selectedFrequency: AlimentationAutomatiqueViewModel.Frequency?) {

        binding.alimentationForm.periodiciteInputLayout.apply {
            // A null selection in the dropdown callback is dropped by the safe calls, so the
            // presenter only ever receives a real id.
            setItems(frequencies.map { it.toFrequencyItem() }, selectedFrequency?.toFrequencyItem()) {
                coroutineSwitcher.runOnBackground {
                    it?.id?.let { id -> controller.selectPeriodicity(id) }
                }
            }
        }
    }

    /**
     * Dropdown items carry the view model's id, which is what selectPeriodicity and selectAccount
     * receive back.
     */
    private fun AlimentationAutomatiqueViewModel.Frequency.toFrequencyItem(): DropdownItem =
            DropdownItem(id = id, label = label)

    private fun initAccountsDropDown(accounts: List<AlimentationAutomatiqueViewModel.Account>, selectedAccount: AlimentationAutomatiqueViewModel.Account?) {

        binding.alimentationForm.compteDebiteInputLayout.apply {
            setItems(accounts.map { it.toAccountItem() }, selectedAccount?.toAccountItem()) {
                coroutineSwitcher.runOnBackground {
                    it?.id?.let { id -> controller.selectAccount(id) }
                }
            }
        }
    }

    private fun AlimentationAutomatiqueViewModel.Account.toAccountItem(): DropdownItem =
            DropdownItem(id = id, label = label)

    companion object {
        fun createFragment(): LivretAStep3AlimentationAutomatiqueFragment {
            return LivretAStep3AlimentationAutomatiqueFragment()
        }
    }
}
