/*
 * Collects a phone number and a dial code, either to add a number or to modify one, and passes
 * both to an injected controller that runs on a background coroutine. The controller reports back
 * through the view methods, and each of them switches to the main thread before it touches
 * widgets. The `phoneCode` field holds the chosen dial code; the picker dialog writes it, and
 * validation and confirmation read it. When the confirmation screen returns, this activity sets
 * `RESULT_OK` and finishes, whatever result it got.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.addphonenumber

import android.content.Context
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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.AddPhoneNumberViewHolder
import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure.AddPhoneNumberController
import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure.AddPhoneNumberView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.AddPhoneNumberBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class Af90ScaRequiredAddPhoneNumberActivity : GreenLockedActivity(),
    AddPhoneNumberView {

    companion object {
        private const val EXTRA_MODIFICATION_MODE = "EXTRA_MODIFICATION_MODE"

        /**
         * Starts the add flow. The false extra makes the title the add title.
         */
        fun createIntent(context: Context): Intent = Intent(context, Af90ScaRequiredAddPhoneNumberActivity::class.java).putExtra(EXTRA_MODIFICATION_MODE, false)
        fun createModificationIntent(context: Context): Intent = Intent(context, Af90ScaRequiredAddPhoneNumberActivity::class.java).putExtra(EXTRA_MODIFICATION_MODE, true)
    }

    @Inject
    lateinit var controller: AddPhoneNumberController

    private lateinit var confirmationLauncher: ActivityResultLauncher<Intent>

    /**
     * Defaults to false when the extra is missing, so an intent built without the factories opens
     * in add mode.
     */
    private val isModificationMode: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_MODIFICATION_MODE, false)
    }

    /**
     * Created at construction time. Its `runOnBackground` and `runOnMain` decide which thread each
     * controller call and each widget update runs on.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    private lateinit var binding: AddPhoneNumberBinding

    /**
     * Empty until `showPhoneCodeList` stores the first code. Text typed before that is validated
     * with this initial value.
     */
    private var phoneCode: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before `super.onCreate`, so `controller` is set before any listener
        // below can call it.
        AddPhoneNumberComponent.builder()
            .setAppComponent(AppComponentHolder.component)
            .setAddPhoneNumberService(AddPhoneNumberViewHolder(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)

        binding = AddPhoneNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar)

        binding.titleTextView.text = if (isModificationMode) {
            resources.getString(R.string.modify_phone_title)
        } else {
            resources.getString(R.string.add_phone_title)

        }

        binding.phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val phoneNumber = s.toString()
                // The text is copied on the main thread before the switch. Each keystroke starts a
                // separate validation, with the number first and the dial code second.
                coroutineSwitcher.runOnBackground { controller.validatePhoneNumber(phoneNumber, phoneCode) }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.validateButton.setOnClickListener {
            // The spinner stops only when `showErrorMessage` or `showNextScreen` calls back.
            binding.validateButton.startLoading()
            val phoneNumber = binding.phoneNumberEditText.text.toString()
            // Here the dial code comes first, the reverse of the order used in
            // `validatePhoneNumber`.
            coroutineSwitcher.runOnBackground { controller.confirmPhoneNumber(phoneCode, phoneNumber) }
        }

        trackScreen("DSP2", "Connexion/identification/dsp2/aucun/ajout numero")

        // Registered inside `onCreate`, since launchers must be registered before the activity is
        // started. The result code and data are ignored.
        confirmationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first one, so the controller reloads its initial data
        // each time the screen comes back.
        coroutineSwitcher.runOnBackground {
            controller.loadInitialData()
        }
    }

    override fun showPhoneCodeError(message: String) {
        coroutineSwitcher.runOnMain {
            // Shows the message under the number field. `showSubmitButton` clears it again.
            binding.phoneNumberInputLayout.error = message
        }
    }

    override fun showLoading() {
        coroutineSwitcher.runOnMain {
            // Loading and the explanation text are shown in turn: `showLoading` hides the text and
            // `hideLoading` shows it again.
            binding.mailForeignPhoneNumberExplanationTextView.visibility = View.GONE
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

    override fun showErrorMessage(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            binding.validateButton.stopLoading()
            showErrorDialog(errorDisplayModel)
        }
    }

    override fun showNextScreen() {
        coroutineSwitcher.runOnMain {
            binding.validateButton.stopLoading()
            confirmationLauncher.launch(Af90ScaRequiredAddPhoneNumberConfirmationActivity.createIntent(this@Af90ScaRequiredAddPhoneNumberActivity))
        }
    }

    override fun showPhoneCodeList(phoneCodeDisplayModels: List<AddPhoneNumberView.PhoneCodeDisplayModel>) {
        coroutineSwitcher.runOnMain {
            binding.phoneNumberIndicatorPicker.isEnabled = true

            // `first()` throws on an empty list, so the controller must send at least one code.
            // The first entry becomes the default selection.
            binding.phoneNumberIndicatorEditText.setText(phoneCodeDisplayModels.first().formattedCode)
            phoneCode = phoneCodeDisplayModels.first().code

            // Each call replaces the click listener, so the dialog always uses the newest list.
            binding.phoneNumberIndicatorEditText.setOnClickListener {
                val adapter = PhoneCodeAdapter(phoneCodeDisplayModels)
                val context = it.context

                // Preselects row 0 every time the dialog opens, even when another code was picked
                // earlier.
                val dialog = AlertDialog.Builder(context)
                    .setSingleChoiceItems(adapter, 0) { dialog, item ->
                        val selectedPhoneCode = adapter.getItem(item)
                        binding.phoneNumberIndicatorEditText.setText(selectedPhoneCode.formattedCode)
                        phoneCode = selectedPhoneCode.code
                        // Unlike the other controller calls, this one runs directly on the main
                        // thread inside the click callback.
                        controller.onPhoneCodeSelected(selectedPhoneCode)
                        dialog.dismiss()
                    }
                    .create()
                // The list view is styled after `create()` and before `show()`: a darker divider,
                // no footer divider and a transparent overscroll footer.
                val lv = dialog.listView
                lv.setDivider(ContextCompat.getDrawable(context, R.drawable.divider_darken))
                lv.setFooterDividersEnabled(false)
                lv.overscrollFooter = ColorDrawable(Color.TRANSPARENT)

                dialog.show()
            }
        }
    }

    override fun showSubmitButton() {
        coroutineSwitcher.runOnMain {
            binding.validateButton.isEnabled = true
            binding.phoneNumberInputLayout.error = null
        }
    }

    override fun hideLoading() {
        coroutineSwitcher.runOnMain {
            binding.mailForeignPhoneNumberExplanationTextView.visibility = View.VISIBLE
        }
    }


    /** The dial codes of the picker dialog, one text row each. */
    private class PhoneCodeAdapter(private val phoneCodes: List<AddPhoneNumberView.PhoneCodeDisplayModel>) : BaseAdapter() {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses `convertView` when the list supplies one. Otherwise it inflates the cell
            // without attaching it, because the list attaches the row itself.
            val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.cell_phone_code, parent, false)
            (view as TextView).text = getItem(position).formattedCode
            return view
        }

        override fun getItem(position: Int): AddPhoneNumberView.PhoneCodeDisplayModel = phoneCodes[position]

        /**
         * The row position serves as the id. This matches `hasStableIds` only because the
         * adapter's list never changes after construction.
         */
        override fun getItemId(position: Int): Long = position.toLong()

        override fun getCount(): Int = phoneCodes.size

        override fun hasStableIds(): Boolean = true
    }
}
