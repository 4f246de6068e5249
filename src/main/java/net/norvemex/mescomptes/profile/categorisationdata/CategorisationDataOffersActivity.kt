/*
 * Shows one consent switch for offers based on transaction categorisation and lets the user turn
 * it on or off. onCreate injects the controller, and onStart asks it to load on a background
 * coroutine. The controller answers through the CategorisationDataView callbacks, each of which
 * returns to the main thread through the shared coroutine switcher. The view flipper shows child 0
 * while a request is pending and child 1 for content. Read, empty and network errors open a dialog
 * that cannot be cancelled, and its OK button closes the screen.
 */
package net.norvemex.mescomptes.profile.categorisationdata

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import fr.lorveto.profile.categorisationdata.CategorisationDataViewHolder
import fr.lorveto.profile.categorisationdata.PreferencesMarketingReadRepositoryFactory
import fr.lorveto.profile.categorisationdata.PreferencesMarketingWriteRepositoryFactory
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardItem
import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationDataController
import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationDataView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.ProfileCategorisationDataBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.profile.pfmAutoCateg.UsedCategorisationDataActivity

class CategorisationDataOffersActivity : GreenActivity(), CategorisationDataView {

    /**
     * Assigned by the injector in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: CategorisationDataController
    private lateinit var binding: ProfileCategorisationDataBinding
    /**
     * Bound to this activity's lifecycle; runOnBackground runs controller calls off the main
     * thread and runOnMain brings view updates back onto it.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the controller exists before any lifecycle step
        // can reach it. The scoped factory receives new repository factories, a view holder
        // wrapping this activity, and the module whose createPresenter builds the offers
        // presenter.
        AppComponentHolder.component.scopeManager.get(CategorisationDataOffersFactory::class.java)
            .createActivityComponent(
                PreferencesMarketingReadRepositoryFactory(), PreferencesMarketingWriteRepositoryFactory(),
                CategorisationDataViewHolder(this),
                CategorisationDataModule2()
            )
            .inject(this)

        super.onCreate(savedInstanceState)
        binding = ProfileCategorisationDataBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.categorisationDataToolbarLayout.toolbar)
        initListeners()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the used data screen reloads the consent state.
        coroutineSwitcher.runOnBackground {
            controller.loadCategorisation()
        }
    }

    private fun onSwitchClicked(binding: ProfileCategorisationDataBinding, view: View) {
        // first child stays visible while the update is pending
        binding.categorisationDataViewFlipper.displayedChild = 0
        // By the time the click listener runs, the switch has already toggled, so isChecked holds
        // the value the user asked for.
        coroutineSwitcher.runOnBackground { controller.setEnabled(binding.categorisationDataMainSwitch.isChecked) }
        trackConsentChange(binding.categorisationDataMainSwitch.isChecked)
    }

    private fun showErrorDialog(messageId: Int) {
        AlertDialog.Builder(this)
            .setMessage(messageId)
            .setPositiveButton(R.string.ok, this::onErrorDialogConfirmed)
            .setCancelable(false)
            .show()
    }

    private fun initListeners() {
        binding.categorisationDataMainSwitch.setOnClickListener { onSwitchClicked(binding, it) }
        binding.categorisationDataSubDescriptionTextView.setOnClickListener { openUsedCategorisationData(it) }
    }

    /**
     * The dialog cannot be cancelled, so this is its only way out, and it ends the screen.
     */
    private fun onErrorDialogConfirmed(dialog: DialogInterface, which: Int) {
        finish()
    }

    private fun openUsedCategorisationData(view: View) {
        startActivity(UsedCategorisationDataActivity.createIntent(this))
    }

    private fun trackConsentChange(isChecked: Boolean) {
        val trackingAction = "Modification categorisation operations"
        // Checking the switch sends {categorisation.activation: 1} and unchecking it sends
        // {categorisation.desactivation: 1}, both under the same action name.
        val trackingType = if (isChecked) "categorisation.activation" else "categorisation.desactivation"
        trackButton(trackingAction, mapOf(trackingType to "1"))
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, CategorisationDataOffersActivity::class.java)

    }

    override fun showEmptyState() {
        // An empty result is reported with the network error text, and the screen closes once the
        // user confirms.
        coroutineSwitcher.runOnMain { showErrorDialog(R.string.ws_network_error_message) }
    }

    override fun showMessage(message: String?) {
        coroutineSwitcher.runOnMain {
            binding.categorisationDataDescriptionTextView.text = message
            binding.categorisationDataViewFlipper.displayedChild = 1
        }
    }

    override fun showCategorisation(consentViewModel: DashboardItem.ConsentViewModel) {
        coroutineSwitcher.runOnMain {
            trackScreen("Parametres", "Parametres/offres basees sur la categorisation")
            binding.categorisationDataViewFlipper.displayedChild = 1
            // Setting isChecked in code does not fire the click listener, so showing loaded data
            // sends no update back.
            binding.categorisationDataMainSwitch.isChecked = consentViewModel.isConsentActivated
            binding.categorisationDataTitleTextView.text = consentViewModel.title
            binding.categorisationDataDescriptionTextView.text = consentViewModel.description
            binding.categorisationDataSubDescriptionTextView.text = consentViewModel.subDescription
            // Underlined because tapping this text opens the used categorisation data screen.
            binding.categorisationDataSubDescriptionTextView.paint.isUnderlineText = true
        }
    }

    override fun showReadError() {
        coroutineSwitcher.runOnMain { showErrorDialog(R.string.common_ws_generic_error_message_fallback) }
    }

    override fun showUpdateError() {
        coroutineSwitcher.runOnMain {
            // revert the switch to its state before the failed update
            val mainSwitch = binding.categorisationDataMainSwitch
            mainSwitch.isChecked = !mainSwitch.isChecked
            binding.categorisationDataViewFlipper.displayedChild = 1
            showDialog()
        }
    }
}
