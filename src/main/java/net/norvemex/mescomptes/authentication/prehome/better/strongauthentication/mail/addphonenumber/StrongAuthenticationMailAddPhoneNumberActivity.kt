/*
 * Activity that collects a dial code and a phone number and acts as the AddPhoneNumberView for the
 * injected controller. Controller work (loading, validating and confirming) runs through
 * runOnBackground, and every view callback moves its UI changes onto the main thread with
 * runOnMain. The phoneCode field is shared: the picker writes it, while the text watcher and the
 * validate button read it. When the confirmation screen returns, this screen finishes with
 * RESULT_OK.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.addphonenumber

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import android.widget.BaseAdapter
import android.view.ViewGroup
import android.view.LayoutInflater
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.AddPhoneNumberViewHolder
import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure.AddPhoneNumberController
import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure.AddPhoneNumberView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.StrongAuthMailAddPhoneNumberBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class StrongAuthenticationMailAddPhoneNumberActivity : GreenActivity(),
    AddPhoneNumberView {

    companion object {

        /**
         * Only newModificationIntent sets this extra. When it is absent, getBooleanExtra falls
         * back to false, which means add mode.
         */
        private const val EXTRA_MODIFICATION_MODE = "EXTRA_MODIFICATION_MODE"

        /**
         * onActivityResult compares against this code to recognise the return from the
         * confirmation screen.
         */
        private const val REQUEST_CODE_CONFIRM_VERIFICATION_CODE_SCREEN = 1000

        fun newModificationIntent(context: Context) =
            Intent(context, StrongAuthenticationMailAddPhoneNumberActivity::class.java).apply {
                putExtra(EXTRA_MODIFICATION_MODE, true)
            }

        fun newIntent(context: Context) =
            Intent(context, StrongAuthenticationMailAddPhoneNumberActivity::class.java)
    }

    /**
     * The intent is read once, on first use, which happens in onCreate when the title is chosen.
     */
    private val modificationMode by lazy {
        intent.getBooleanExtra(EXTRA_MODIFICATION_MODE, false)
    }

    @Inject
    internal lateinit var controller: AddPhoneNumberController

    private lateinit var binding: StrongAuthMailAddPhoneNumberBinding

    /**
     * Created at construction with this activity as its owner.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    /**
     * Holds the selected dial code. It stays empty until showPhoneCodeList sets the first entry,
     * so any validation that runs earlier receives the empty code.
     */
    private var phoneCode: String = ""

    private fun isModificationMode(): Boolean = modificationMode

    override fun onCreate(savedInstanceState: Bundle?) {

        // Fills the controller before super.onCreate and before onResume first calls it. The view
        // holder wraps this activity so the controller can call back the view methods below.
        DaggerAddPhoneNumberComponent
            .builder()
            .mainComponent(AppComponentHolder.component)
            .addPhoneNumberModule(AddPhoneNumberViewHolder(this))
            .build()
            .attachTo(this)

        super.onCreate(savedInstanceState)
        binding = StrongAuthMailAddPhoneNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbarLayout.toolbar)
        // The title text depends on modificationMode.
        binding.titleTextView.text = if (isModificationMode()) {
            resources.getString(R.string.modify_phone_title)
        } else {
            resources.getString(R.string.add_phone_title)
        }

        binding.phoneNumberTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each text change launches its own background validation with the current text and
            // the current phoneCode.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The text is copied to a String on the main thread before the background switch.
                val phoneNumber = s.toString()
                coroutineSwitcher.runOnBackground {
                    controller.validatePhoneNumber(phoneNumber, phoneCode)
                }
            }

        })

        binding.validateButton.setOnClickListener(this::onValidateClick)

        trackScreen("DSP2", "Connexion/identification/dsp2/aucun/ajout numero")
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so initial data is requested again, for example after the
        // confirmation screen is left.
        coroutineSwitcher.runOnBackground {
            controller.loadInitialData()
        }
    }

    /**
     * The loading state hides the explanation text, and hideLoading shows it again.
     */
    override fun showLoading() {
        coroutineSwitcher.runOnMain {
            binding.mailForeignPhoneNumberExplanationTextView.visibility = View.GONE
        }
    }

    override fun hideLoading() {

        coroutineSwitcher.runOnMain {
            binding.mailForeignPhoneNumberExplanationTextView.visibility = View.VISIBLE
        }
    }

    override fun showAddressInfo(addressDisplayModel: AddPhoneNumberView.AddressDisplayModel) {

        coroutineSwitcher.runOnMain {
            binding.phoneNumberNameTextView.text = addressDisplayModel.name
            binding.phoneNumberAddressTextView.text = addressDisplayModel.address
            binding.phoneNumberCityTextView.text = addressDisplayModel.city
        }
    }

    override fun hideSubmitButton() {

        coroutineSwitcher.runOnMain {
            binding.validateButton.isEnabled = false
        }
    }

    override fun showSubmitButton() {

        coroutineSwitcher.runOnMain {
            binding.validateButton.isEnabled = true
            // Enabling the button also clears any error left by showPhoneCodeError.
            binding.phoneNumberTextInputLayout.error = null
        }
    }

    override fun showErrorMessage(errorDisplayModel: ErrorDisplayModel) {

        coroutineSwitcher.runOnMain {
            // Stops the loading state that onValidateClick started.
            binding.validateButton.stopLoading()
            showErrorDialog(errorDisplayModel)
        }
    }

    override fun showNextScreen() {

        coroutineSwitcher.runOnMain {
            binding.validateButton.stopLoading()
            startActivityForResult(
                StrongAuthenticationMailAddPhoneNumberConfirmationActivity.createIntent(this@StrongAuthenticationMailAddPhoneNumberActivity),
                REQUEST_CODE_CONFIRM_VERIFICATION_CODE_SCREEN
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result code from the confirmation screen, including a cancel, ends this screen with
        // RESULT_OK; other request codes go to the superclass.
        if(requestCode == REQUEST_CODE_CONFIRM_VERIFICATION_CODE_SCREEN) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun showPhoneCodeList(phoneCodeDisplayModels: List<AddPhoneNumberView.PhoneCodeDisplayModel>) {

        coroutineSwitcher.runOnMain {
            binding.phoneNumberPhoneIndicatorPicker.isEnabled = true
            // The first entry becomes the default code, so the list must not be empty, because
            // first() throws on an empty list.
            binding.phoneNumberIndicatorTextView.setText(phoneCodeDisplayModels.first().formattedCode)
            phoneCode = phoneCodeDisplayModels.first().code

            // Each call replaces the listener, so the dialog always opens with the latest list.
            binding.phoneNumberIndicatorTextView.setOnClickListener {
                showPhoneCodeDialog(phoneCodeDisplayModels, it)
            }
        }
    }

    private fun showPhoneCodeDialog(
        phoneCodes: List<AddPhoneNumberView.PhoneCodeDisplayModel>,
        view: View
    ) {
        val adapter = PhoneCodeAdapter(phoneCodes)

        // Closes over adapter: it updates the label and phoneCode, tells the controller which code
        // was chosen, and then dismisses the dialog.
        fun onPhoneCodeItemSelected(dialog: DialogInterface, which: Int) {
            val countryCode = adapter.getItem(which)

            binding.phoneNumberIndicatorTextView.setText(countryCode.formattedCode)
            phoneCode = countryCode.code

            controller.onPhoneCodeSelected(countryCode)

            dialog.dismiss()
        }

        // The checked item is always index 0. For example, after the third code is picked,
        // reopening the dialog still marks the first row.
        AlertDialog.Builder(view.context).setSingleChoiceItems(adapter, 0) { dialog, which ->
            onPhoneCodeItemSelected(dialog, which)
        }.create().also {
            // The ListView exists only after create(), so the styling is applied between create()
            // and show().
            it.listView.apply {
                val ctx = view.context
                divider = ContextCompat.getDrawable(ctx, R.drawable.divider_darken)
                setFooterDividersEnabled(false)
                overscrollFooter = ColorDrawable(Color.TRANSPARENT)
            }
        }.show()
    }

    override fun showPhoneCodeError(errorMessage: String) {

        coroutineSwitcher.runOnMain {
            binding.phoneNumberTextInputLayout.error = errorMessage
        }
    }

    /**
     * Shows the loading state first. showErrorMessage or showNextScreen stops it once the
     * controller answers.
     */
    private fun onValidateClick(view: View) {
        binding.validateButton.startLoading()
        // The field text is read on the main thread at the moment of the click.
        val phoneNumber = binding.phoneNumberTextInputEditText.text.toString()
        coroutineSwitcher.runOnBackground {
            controller.confirmPhoneNumber(phoneCode, phoneNumber)
        }
    }

    /** The dial codes of the picker dialog, one text row each. */
    private class PhoneCodeAdapter(private val phoneCodes: List<AddPhoneNumberView.PhoneCodeDisplayModel>) : BaseAdapter() {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses the recycled row when one is given; the root of cell_phone_code must be a
            // TextView for the cast to succeed.
            val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.cell_phone_code, parent, false)
            (view as TextView).text = getItem(position).formattedCode
            return view
        }

        override fun getItem(position: Int): AddPhoneNumberView.PhoneCodeDisplayModel = phoneCodes[position]

        /**
         * Each row's id is its position, which is why hasStableIds returns true for the fixed
         * list.
         */
        override fun getItemId(position: Int): Long = position.toLong()

        override fun getCount(): Int = phoneCodes.size

        override fun hasStableIds(): Boolean = true
    }
}
