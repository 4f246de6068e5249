/*
 * Wires the amount field of the loan update simulation and reports user actions through the three
 * constructor callbacks. Pressing Enter or Done clears focus, reports the typed text and hides the
 * keyboard. Focus changes switch the field between numeric input with a length limit and no input
 * type, but only while inputEnabled is true, and only depending on whether the text contains a
 * euro sign. A global layout listener measures the keyboard on every layout and clears focus when
 * the keyboard shrinks to a small height. The init block registers all listeners at construction,
 * so the bound views must already be inflated.
 */
package net.norvemex.mescomptes.personalloan.updatesimulation

import android.graphics.Rect
import android.text.InputFilter
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import fr.lorveto.shared.android.ui.view.focusAndShowKeyboard
import fr.lorveto.shared.android.ui.view.hideKeyboard
import net.norvemex.mescomptes.databinding.PersonalLoanUpdateSimulation

/**
 * Handles the amount input of the personal loan update simulation screen
 */
class AmountInputController(
    activity: PersonalLoanUpdateSimulationActivity,
    binding: PersonalLoanUpdateSimulation,
    private val onAmountValidated: (String) -> Unit,
    private val onAmountFocus: () -> Unit,
    private val onAmountFocusLost: () -> Unit
) {

    val amountEditText = binding.simulationContent.personalLoanUpdateAmountEditText
    val contentLayout = binding.simulationContent.personalLoanUpdateContent
    val amountInputLayout = binding.simulationContent.personalLoanUpdateAmountTextInputLayout
    val progressBar = binding.progressBar

    /**
     * While false, the focus listener returns early, so neither onAmountFocused nor
     * onAmountUnfocused runs; it is changed only through setInputEnabled.
     */
    private var inputEnabled = true
    /**
     * The height from the previous layout pass, compared with each new measure to detect a change;
     * it starts at 0.
     */
    private var keyboardHeight = 0
    private val accessibilityManager by lazy(AccessibilityManagerProvider(activity))


    companion object {
        /**
         * The maximum number of characters of the typed amount
         */
        private const val MAX_INPUT_LENGTH = 5
    }

    private val onAmountFocusChangeListener =
        View.OnFocusChangeListener { _: View, hasFocus: Boolean ->
            if (!inputEnabled) {
                // Focus changes are ignored while the input is disabled
                return@OnFocusChangeListener
            }
            if (hasFocus) {
                onAmountFocused()
            } else {
                onAmountUnfocused()
            }
        }

    init {
        setupEditorActionListener()
        amountEditText.onFocusChangeListener = onAmountFocusChangeListener
        setupFocusListener()
        registerLayoutListener()
    }


    private fun setupEditorActionListener() {
        amountEditText.setOnEditorActionListener { textView: TextView,
                                                   actionId: Int,
                                                   keyEvent: KeyEvent? ->
            if ((keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) ||
                actionId == EditorInfo.IME_ACTION_DONE
            ) {
                // Leave the amount input as soon as validated
                amountEditText.clearFocus()
                // Focus is cleared before the text is reported, so the focus-lost handling can run
                // before onAmountValidated receives the value.
                onAmountValidated(textView.text.toString())
                // hide keyboard asap
                amountEditText.hideKeyboard()
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            false
        }
    }

    fun getKeyboardHeight(): Int {
        val r = Rect()
        contentLayout.getWindowVisibleDisplayFrame(r)
        // Root height minus the visible frame height, for example 2000 - (1200 - 0) = 800 with the
        // keyboard open. With no keyboard, the remainder is only the system bars.
        return contentLayout.rootView.height - (r.bottom - r.top)
    }

    /**
     * When the keyboard gets closed, clear the focus of the amount input
     */
    fun onGlobalLayoutChanged() {
        val newKeyboardHeight = getKeyboardHeight()
        // Only a changed height is examined, so repeated layouts at the same height do nothing.
        if (newKeyboardHeight - keyboardHeight != 0) {
            // A height of 200 px or less counts as closed, which leaves room for the system bars.
            // For example, 800 to 120 clears focus, and 120 to 150 clears it again because the
            // height still changed.
            val keyboardClosed = newKeyboardHeight <= 200
            if (keyboardClosed) {
                amountEditText.clearFocus()
            }
        }
        keyboardHeight = newKeyboardHeight
    }


    fun registerLayoutListener() {
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(::onGlobalLayoutChanged)
    }

    fun setupFocusListener() {
        // With accessibility enabled, the focus of the input layout is forwarded to the edit text
        amountInputLayout.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus && accessibilityManager.isEnabled) {
                    amountEditText.requestFocus()
                }
            }
    }


    public fun onAmountFocused() {
        // This acts only when the text contains "€". It shows the keyboard, notifies the caller,
        // then restricts input to digits with at most MAX_INPUT_LENGTH characters, so "12000" fits
        // and a sixth digit is rejected.
        if (hasEuroSign()) {
            amountEditText.focusAndShowKeyboard()
            onAmountFocus()
            amountEditText.inputType = InputType.TYPE_CLASS_NUMBER
            amountEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_INPUT_LENGTH))
        }
    }

    public fun onAmountUnfocused() {
        // This acts only when the text has no "€". It hides the keyboard, sets TYPE_NULL, drops
        // the length filter, then notifies the caller.
        if (!hasEuroSign()) {
            amountEditText.hideKeyboard()
            amountEditText.inputType = InputType.TYPE_NULL
            amountEditText.filters = arrayOf<InputFilter>()
            onAmountFocusLost()
        }
    }

    public fun hasEuroSign(): Boolean {
        return amountEditText.text.toString().contains("€")
    }

    fun setAmount(amount: String) {
        amountEditText.setText(amount)
        // Puts the cursor after the last character of the new text.
        amountEditText.setSelection(amountEditText.text.toString().length)
    }

    /** Enables or disables the handling of the amount focus changes */
    fun setInputEnabled(enabled: Boolean) {
        inputEnabled = enabled
    }

    fun setLoading(loading: Boolean) {
        // Loading and content are exclusive: one of the two views is always GONE.
        contentLayout.visibility = if (loading) View.GONE else View.VISIBLE
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
