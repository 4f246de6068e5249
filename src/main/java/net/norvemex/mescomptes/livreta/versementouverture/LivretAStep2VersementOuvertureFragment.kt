/*
 * Opening-deposit step of the Livret A flow. On attach it injects its controller, then shows
 * flipper child 1 while the controller loads on a background coroutine. The controller answers
 * through the view methods, which each switch to the main thread to fill the account dropdown, the
 * amount field and the helper or error text, then show child 0. Account picks and amount edits go
 * back to the controller on a background coroutine. Error callbacks open LivretAErrorActivity.
 */
package net.norvemex.mescomptes.livreta.versementouverture

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.lorveto.livreta.versementouverture.infrastructure.VersementOuvertureController
import fr.lorveto.livreta.versementouverture.infrastructure.VersementOuvertureView
import fr.lorveto.livreta.versementouverture.infrastructure.LivretAVersementOuvertureViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.viewBinding
import javax.inject.Inject
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.databinding.LivretAOpeningDepositBinding
import net.norvemex.mescomptes.livreta.FormattingTextWatcher
import net.norvemex.mescomptes.livreta.LivretAComponent
import net.norvemex.mescomptes.livreta.LivretAErrorActivity
import net.norvemex.mescomptes.livreta.LivretAView
import net.norvemex.mescomptes.livreta.LivretAViewActions
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.dropdown.DropdownItem

class LivretAStep2VersementOuvertureFragment : PasswordVerifyingActivity(), LivretAView, VersementOuvertureView {

    companion object {
        /**
         * Takes no arguments: everything the screen shows comes from injection and later
         * controller callbacks.
         */
        fun newInstance(): LivretAStep2VersementOuvertureFragment {
            return LivretAStep2VersementOuvertureFragment()
        }
    }

    @Inject
    lateinit var controller: VersementOuvertureController

    /**
     * Tied to this screen's lifecycle. Controller calls go through runOnBackground and every
     * binding update through runOnMain.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    /**
     * Assigned in onCreateView, so binding is usable only from then on.
     */
    private var binding by viewBinding<LivretAOpeningDepositBinding>()

    override fun onAttach(context: Context) {
        // Dependencies are injected before the base class attaches
        AppComponentHolder.getComponent()
            .getScopeManager().get(LivretAComponent::class.java).createVersementOuvertureComponent(VersementOuvertureHolder(this)).onResult(this)
        super.onAttach(context)
    }

    /**
     * Set only through attachView. A continue click before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: LivretAViewActions

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LivretAOpeningDepositBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Child 1 stays visible until showAccounts sets the flipper to child 0.
        binding.viewFlipper.displayedChild = 1
        coroutineSwitcher.runOnBackground {
            controller.onScreenLoaded()
        }
        trackScreen(
            "Offres et simulateurs",
            "Offres et simulateurs/livret a/versement initial"
        )
    }

    override fun attachView(listener: LivretAViewActions) {
        this.listener = listener
    }

    override fun showAccounts(viewModel: LivretAVersementOuvertureViewModel) {
        coroutineSwitcher.runOnMain {
            with(binding) {
                // Every account becomes an id/label item. The preselected item is null when
                // viewModel.selectedAccount is null.
                chooseAccountDropdown.setItems(viewModel.accounts.map {
                    DropdownItem(it.id, it.label)
                }, viewModel.selectedAccount.let { selected ->
                    if (selected != null) {
                        DropdownItem(
                            selected.id,
                            selected.label
                        )
                    } else {
                        null
                    }
                }) {
                    // A null selection is dropped; otherwise only the item's id reaches
                    // controller.selectAccount.
                    coroutineSwitcher.runOnBackground {
                        it?.id?.let { id -> controller.selectAccount(id) }
                    }
                }

                // The field is written only when the view model carries an amount, so a null
                // amount leaves the current text in place.
                viewModel.amount?.run {
                    amountEditText.setText(this)
                }

                labelInitialInputLayout.helperText = viewModel.amountHelperText
                initListeners()
                viewFlipper.displayedChild = 0
            }
        }
    }

    private fun initListeners() {
        // Each formatted text value from the watcher is forwarded to controller.onAmountChanged
        // off the main thread.
        binding.amountEditText.addTextChangedListener(
            FormattingTextWatcher { textValue ->
                coroutineSwitcher.runOnBackground {
                    controller.onAmountChanged(textValue)
                }
            })

        binding.continueButton.setOnClickListener {
            listener.onCancel()
        }
    }

    override fun showAmountHelper(errorMessage: String) {
        coroutineSwitcher.runOnMain {
            // Comparing first avoids clearing and resetting when the same message is already
            // shown. A new message first wipes both error and helper text through clearError. The
            // continue button is disabled in either case.
            if (binding.labelInitialInputLayout.error != errorMessage) {
                clearError()
                binding.labelInitialInputLayout.error = errorMessage
            }

            binding.continueButton.isEnabled = false
        }
    }

    override fun showAmountError(amountHelperText: String) {
        coroutineSwitcher.runOnMain {
            // Same guard as in showAmountHelper, applied to the helper text: a new value wipes the
            // error and helper state first, and an unchanged value leaves the layout as it is.
            if (binding.labelInitialInputLayout.helperText != amountHelperText) {
                clearError()
                binding.labelInitialInputLayout.helperText = amountHelperText
            }
        }
    }

    override fun showAccountsError() {
        coroutineSwitcher.runOnMain {
            // Turns the continue button back on after showAmountHelper has disabled it.
            binding.continueButton.isEnabled = true
        }
    }

    override fun showErrorMessage(message: String) {
        coroutineSwitcher.runOnMain {
            // The message goes to the error screen together with the flag true. showGenericError
            // passes the same flag without a message.
            startActivity(
                LivretAErrorActivity.createIntentWithMessage(
                    requireContext(),
                    message,
                    true
                )
            )
        }
    }

    override fun showGenericError() {
        coroutineSwitcher.runOnMain {
            startActivity(
                LivretAErrorActivity.createIntent(
                    requireContext(),
                    true
                )
            )
        }
    }

    /**
     * Resets the error and the helper text together and switches both off, so only the value set
     * right after a call stays on screen.
     */
    private fun clearError() {
        binding.labelInitialInputLayout.error = null
        binding.labelInitialInputLayout.isErrorEnabled = false
        binding.labelInitialInputLayout.helperText = null
        binding.labelInitialInputLayout.isHelperTextEnabled = false
    }
}
