/*
 * Shows a list of extra fields for an international transfer, lets the user fill text inputs or
 * pick dropdown entries, then moves on to the transfer confirmation screen. onCreate fetches a
 * dependency component and injects the controllers; if no component exists, the activity simply
 * finishes. Loading runs on a background context, and the result returns through
 * displayAdditionalData, which fills the adapter. Edits flow from adapter callbacks to the save
 * controller in the background. A dropdown tap opens a picker screen, whose OK result makes the
 * loading controller apply the choice, and validation callbacks toggle the continue button.
 */
package net.norvemex.mescomptes.transfer.configuration.additionaldata

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.transfer.configuration.additionaldata.AdditionalDataView
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.AdditionalDataInput
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.AdditionalDataLoadingController
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.AdditionalDataLoadingView
import fr.lorveto.transfer.configuration.additionaldata.save.infrastruture.AdditionalDataSaveAdapter
import fr.lorveto.transfer.configuration.additionaldata.validation.AdditionalDataValidationPresenter
import fr.lorveto.transfer.configuration.additionaldata.validation.infrastructure.ValidationView
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.AdditionalData
import net.norvemex.mescomptes.main.ManagersProvider
import net.norvemex.mescomptes.transfer.TransferComponent3
import net.norvemex.mescomptes.transfer.configuration.additionaldata.adapter.AdditionalDataAdapter
import net.norvemex.mescomptes.transfer.configuration.additionaldata.dropdownlist.DropdownListActivity
import net.norvemex.mescomptes.transfer.confirmation.unit.international.UnitInternationalTransferConfirmationActivity

/**
 * Serves as the loading and validation view that the injected controllers call back into; each
 * callback moves to the main context before touching views.
 */
class AdditionalDataActivity : GreenActivity(), AdditionalDataLoadingView, ValidationView {

    companion object {

        fun createIntent(context: Context): Intent =
                Intent(context, AdditionalDataActivity::class.java)
    }

    private lateinit var binding: AdditionalData

    /**
     * Built from the activity itself and shared by every background and main hop in this class.
     */
    private val coroutineContextSwitcher =
            LifecycleCoroutineContextSwitcher.create(this)

    @Inject lateinit var loadingController: AdditionalDataLoadingController
    @Inject lateinit var saveController: AdditionalDataSaveAdapter
    private lateinit var adapter: AdditionalDataAdapter

    override fun onCreate(savedInstanceState: Bundle?) {

        // The safe call makes component null when no TransferComponent3 is available. The views
        // passed in wrap this activity, so presenters reach its callbacks.
        val component = ManagersProvider.create(this)
                .getComponent(TransferComponent3::class.java)
                ?.additionalData(AdditionalDataView(this), AdditionalDataValidationPresenter(this))

        if (component == null) {
            // super.onCreate must still run before finish() on this path.
            super.onCreate(savedInstanceState)
            finish()
        } else {
            // Injection happens before super.onCreate, so the lateinit controllers are set before
            // any later step uses them.
            component.inject(this)
            super.onCreate(savedInstanceState)

            binding = AdditionalData.inflate(layoutInflater)
            setContentView(binding.root)

            setupToolbar(binding.toolbar.toolbar)

            binding.recyclerView.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

            // Text edits go to saveOrClearValue, dropdown taps to the selection flow, and the
            // third callback stores text through saveValue.
            adapter = AdditionalDataAdapter(::saveValueFromInputText, ::saveValueFromDropdownList, ::checkMinimumNumberOfCharactersForMandatoryValue)

            binding.recyclerView.adapter = adapter

            coroutineContextSwitcher.runOnBackground {
                // Child 1 stays visible while loading; displayAdditionalData switches back to
                // child 0.
                binding.viewFlipper.displayedChild = 1
                loadingController.loadAdditionalData()
            }

            bindConfirmButton()

            loadAdditionalData()
        }
    }

    override fun onStart() {
        super.onStart()
        trackScreen("Virements", "Virements/nouveau virement/international/motif")
    }

    private fun checkMinimumNumberOfCharactersForMandatoryValue(input: AdditionalDataInput.TextInput, charSequence: String) {
        coroutineContextSwitcher.runOnBackground {
            saveController.saveValue(input, charSequence)
        }
    }

    /**
     * Only clears saved values through the save controller; loading itself starts in onCreate.
     */
    fun loadAdditionalData() {
        saveController.clearAdditionalData()
    }

    /**
     * Records the chosen index before opening the picker, titled with the input's label, on the
     * main context under request code 666.
     */
    private fun saveValueFromDropdownList(displayModel: AdditionalDataInput.DropdownListInput, index: Int) {
        coroutineContextSwitcher.runOnBackground {
            saveController.selectDropdownItem(displayModel, index)

            coroutineContextSwitcher.runOnMain {
                startActivityForResult(DropdownListActivity.createIntent(this@AdditionalDataActivity, displayModel.label), 666)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for request 666 makes the loading controller apply the selection. That
        // selection comes back through displayDropdownSelection, and any other result goes to
        // super.
        if (requestCode == 666 && resultCode == Activity.RESULT_OK) {
            coroutineContextSwitcher.runOnBackground {
                loadingController.selectDropdownItem()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun saveValueFromInputText(displayModel: AdditionalDataInput.TextInput, charSequence: String) {
        coroutineContextSwitcher.runOnBackground {
            saveController.saveOrClearValue(displayModel, charSequence)
        }
    }

    override fun displayDropdownSelection(displayModel: AdditionalDataInput.DropdownListInput, index: Int) {
        coroutineContextSwitcher.runOnMain {
            adapter.updateDropdownItem(displayModel, index)
        }
    }

    /**
     * Opens the confirmation screen without extras, so that screen must find the transfer data
     * elsewhere.
     */
    fun bindConfirmButton() {
        binding.continueButton.setOnClickListener {
            startActivity(Intent(this, UnitInternationalTransferConfirmationActivity::class.java))
        }
    }

    override fun displayAdditionalData(displayModels: List<AdditionalDataInput>) {
        // Switches from the loading child to the list and appends the models through addItems.
        coroutineContextSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 0
            adapter.addItems(displayModels)
        }
    }

    override fun hideError() {
        // These callbacks may run on the background context that invoked the controllers, so the
        // button change is posted to main.
        coroutineContextSwitcher.runOnMain { binding.continueButton.isEnabled = false }
    }

    override fun showError() {
        coroutineContextSwitcher.runOnMain { binding.continueButton.isEnabled = true }
    }
}
