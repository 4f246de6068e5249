/*
 * Puts a fragment's text views and buttons behind the PhoneNumberView contract. bindViews must run
 * first, because it fills every lateinit field the other methods read. loadData asks the presenter
 * to load, and the presenter answers through showAddress or showError. A validate click only
 * starts password verification. resetValidation sets the button to its action state and then calls
 * presenter.confirm, which answers through finishWithConfirmation or showError.
 */
package fr.lorveto.android.common.phonenumber.newcode

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import fr.lorveto.android.common.phonenumber.adding.AddingPhoneNumber
import fr.lorveto.android.common.phonenumber.router.PhoneNumberRouterView
import fr.lorveto.android.common.ui.view.ViewCallbacks
import fr.lorveto.shared.android.authentication.verifypassword.VerifyPasswordFlow
import fr.lorveto.shared.error.ErrorDisplayModel

class PhoneNumberFragmentView(private val presenter: PhoneNumberPresenter) : PhoneNumberView {

    lateinit var fragment: Fragment

    lateinit var nameTextView: TextView

    lateinit var addressTextView: TextView
    lateinit var cityTextView: TextView

    lateinit var validateButton: ViewCallbacks

    private var passwordHandler: VerifyPasswordFlow? = null

    lateinit var confirmationIntentProvider: ((Context)->Intent)

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        // The button is reset on every error, load errors included, before the error is passed on.
        validateButton.onReset()
        (fragment as? PhoneNumberRouterView)?.showError(errorDisplayModel)
    }


    override fun showAddress(addressViewModel: AddingPhoneNumber) {
        nameTextView.text = addressViewModel.name
        addressTextView.text = addressViewModel.address
        cityTextView.text = addressViewModel.city
    }

    fun bindViews(fragment: Fragment,
                  nameTextView: TextView,
                  addressTextView: TextView,
                  cityTextView: TextView,
                  validateButton: ViewCallbacks,
                  cancelButton: View,
                  passwordHandler: VerifyPasswordFlow?,
                  confirmationIntentProvider: ((Context)->Intent)) {
        this.fragment = fragment
        this.nameTextView = nameTextView
        this.addressTextView = addressTextView
        this.cityTextView = cityTextView
        this.validateButton = validateButton
        
        this.confirmationIntentProvider = confirmationIntentProvider

        this.passwordHandler = passwordHandler
        // The lambda uses the parameter, not the field, so it keeps the handler given at bind time
        // even if the field changes later.
        validateButton.view.setOnClickListener {     onValidateClicked(passwordHandler, it) }
        cancelButton.setOnClickListener { onCancelClicked(it) }
    }

    private fun onValidateClicked(passwordHandler: VerifyPasswordFlow?, @Suppress("UNUSED_PARAMETER") it: View) {
        // With a null handler the validate click does nothing.
        passwordHandler?.startVerification()
    }

    private fun onCancelClicked(@Suppress("UNUSED_PARAMETER") it: View) {
        closeScreen()
    }

    fun closeScreen() {
        // activity is null once the fragment is detached, and then nothing happens.
        fragment.activity?.finish()
    }

    fun resetValidation() {
        // confirm runs on the calling thread, and its network call happens before this method
        // returns.
        validateButton.onAction()
        presenter.confirm()
    }

    override fun finishWithConfirmation() {
        fragment.activity?.let {
            // The finishing activity still serves as the Context for building and starting the
            // confirmation intent.
            it.finish()
            it.startActivity(confirmationIntentProvider(it))
        }
    }

    fun loadData() {
        presenter.load()
    }
}
