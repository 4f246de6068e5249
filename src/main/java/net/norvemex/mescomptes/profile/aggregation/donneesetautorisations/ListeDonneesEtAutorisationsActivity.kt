/*
 * Shows the user's data-sharing authorizations in a list held by a ViewFlipper, and drives the
 * related paylib subscription controls. Dependencies come from a scoped component that is created
 * in onCreate and disposed in onDestroy. Each onStart asks the consents controller and the
 * subscription controller for fresh state on a background coroutine. The controllers answer
 * through the DonneesEtAutorisationsView and SubscriptionControlView overrides, which do their
 * view work, dialogs and startActivity calls inside runOnMain. The id of a tapped item and the
 * keyPassOnOtherDevice flag are kept as shared state and passed to
 * RevocationDonneesEtAutorisationsActivity by later navigation callbacks.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import androidx.recyclerview.widget.LinearLayoutManager

import fr.lorveto.aggregation.AggregationRepositoryFactory
import fr.lorveto.aggregation.infrastructure.android.donneesetautorisations.DonneesEtAutorisationsController
import fr.lorveto.aggregation.infrastructure.android.donneesetautorisations.DonneesEtAutorisationsPresenter
import fr.lorveto.aggregation.infrastructure.android.donneesetautorisations.DonneesEtAutorisationsView
import fr.lorveto.agpaylib.subscriptioncontrol.SubscriptionControlViewHolder
import fr.lorveto.agpaylib.subscriptioncontrol.infrastructure.SubscriptionControlController
import fr.lorveto.agpaylib.subscriptioncontrol.infrastructure.SubscriptionControlView
import fr.lorveto.android.common.showDisabledFeatureDialog
import fr.lorveto.batch.BatchScreen
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.ActivityAggregationDonneesEtAutorisationsBinding
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.keypassrewrite.hub.notenrolled.KeypassRewriteNotEnrolledActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.paylib.activation.PaylibActivity
import net.norvemex.mescomptes.profile.aggregation.donneesetautorisations.agpaylib.PaylibEditStep1Activity

/**
 * Serves as the view for both injected controllers and is passed to the adapter as its third
 * argument.
 */
class ListeDonneesEtAutorisationsActivity : GreenActivity(), DonneesEtAutorisationsView, SubscriptionControlView, PaylibListener {

    @Inject
    lateinit var controller: DonneesEtAutorisationsController
    @Inject
    lateinit var subscriptionController: SubscriptionControlController

    /**
     * Passed as the last argument to RevocationDonneesEtAutorisationsActivity.newIntent; each item
     * tap sets it to false and only showLoading sets it to true.
     */
    private var keyPassOnOtherDevice = false
    /**
     * Set only by the item-tap callback in setupAdapter. showLoadingIndicator and showLoading read
     * it, so they rely on a tap having happened first, because reading an unassigned lateinit
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedAuthorizationId: String

    /**
     * Tied to this activity: runOnBackground runs controller calls and the coroutine objects, and
     * runOnMain runs anything that touches views, dialogs or startActivity.
     */
    private val lifecycleSwitcher = LifecycleCoroutineContextSwitcher.factory.forActivity(this)

    /**
     * Created in setupAdapter during onCreate, so display callbacks that call into it must not
     * arrive before onCreate has run.
     */
    private lateinit var adapter: DonneesEtAutorisationsAdapter

    /**
     * The first lambda handles a tap on an authorization, the second opens the sharing-info popup,
     * and the activity itself is the third argument.
     */
    private fun setupAdapter() {
        adapter = DonneesEtAutorisationsAdapter(
            { authorizationId ->
                selectedAuthorizationId = authorizationId
                keyPassOnOtherDevice = false
                // The id and the flag are assigned before InitAdapterCoroutine is launched, so any
                // callback it triggers reads the values from this tap.
                lifecycleSwitcher.runOnBackground { InitAdapterCoroutine(this@ListeDonneesEtAutorisationsActivity)() }
            },
            { showSharingInfo() },
            this@ListeDonneesEtAutorisationsActivity)

        binding.donneesEtAutorisationRecyclerView.adapter = adapter
        // LinearLayoutManager lays the items out as a single vertical list.
        binding.donneesEtAutorisationRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun onRetryClicked() {
        // Switches the adapter to child 5 before the retry request is sent, and the display method
        // that answers it then selects another child.
        adapter.setDisplayedChild(5)
        trackButton("Recharger service suite erreur")
        lifecycleSwitcher.runOnBackground { subscriptionController.forwardProOrFallback() }
    }

    /**
     * The positive button has an empty listener, so tapping it only closes the popup.
     */
    private fun showSharingInfo() {
        trackScreen("Parametres", "Parametres/partage des donnees/popin information")
        AlertDialog.Builder(this)
            .setMessage(R.string.aggregateurs_de_comptes_externes_info)
            .setPositiveButton(R.string.validate) { _, _ -> }
            .show()
    }

    /**
     * Ends the whole screen once the base class has dismissed the dialog.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        finish()
    }

    /**
     * Assigned in onCreate and later read inside runOnMain blocks to switch the flipper.
     */
    private lateinit var binding: ActivityAggregationDonneesEtAutorisationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because every later step may reach controller or
        // subscriptionController. The component is looked up by class, and onDestroy disposes of
        // the same class key.
        AppComponentHolder.component.scopeManager
            .get(DonneesEtAutorisationsComponent2::class.java)
            .createListeInjector(
                AggregationRepositoryFactory(this),
                SubscriptionControlViewHolder(
                    this
                )
            )
            .inject(this)

        // The binding has to exist before setupAdapter, which attaches the adapter to its recycler
        // view.
        binding = ActivityAggregationDonneesEtAutorisationsBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar)
        supportActionBar?.setTitle(getString(R.string.sharing_authorization_and_data_title))
        setupAdapter()
        trackScreen("Parametres", "Parametres/partage des donnees")
    }

    /**
     * Releases the scoped component before the base class tears down.
     */
    override fun onDestroy() {
        AppComponentHolder.component.scopeManager
            .disposeComponent(DonneesEtAutorisationsComponent2::class.java)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        batchWrapper.trackScreen(BatchScreen.THIRD_PARTY_DATA_SHARING)

        // This runs on every start and not only on creation, so coming back from the revocation or
        // paylib screens reloads both consents and subscription state. The two calls run one after
        // the other in a single background block.
        lifecycleSwitcher.runOnBackground {
            controller.loadConsents()
            subscriptionController.forwardProOrFallback()
        }
    }

    /**
     * When consents fail to load, the screen opens the KeyPass home intent.
     */
    override fun showConsentsFailure() {
        lifecycleSwitcher.runOnMain {
            startActivity(KeyPassFragmentActivity.newHomeIntent(this@ListeDonneesEtAutorisationsActivity))
        }
    }

    /**
     * Flipper child 2 takes the place of the list, which is child 1.
     */
    override fun displayRegistered() {
        lifecycleSwitcher.runOnMain { binding.viewFlipper.displayedChild = 2 }
    }

    /**
     * Both the tracking call and the controller call run on the background side.
     */
    override fun onRevokeClicked() {
        lifecycleSwitcher.runOnBackground {
            trackButton("Revoquer reception automatique paylib")
            subscriptionController.forwardFeatureFallback()
        }
    }

    override fun displayManualReception() {
        lifecycleSwitcher.runOnMain {
            startActivity(AgPaylibRevocationActivity.createIntent(this@ListeDonneesEtAutorisationsActivity))
        }
    }

    override fun displayDeviceNotSupported() {
        lifecycleSwitcher.runOnMain {
            AlertDialog
                .Builder(this@ListeDonneesEtAutorisationsActivity)
                .setMessage(R.string.ag_paylib_activate_not_available_on_tablet)
                .setPositiveButton(R.string.ok){ _, _ -> }
                .show()
        }
    }

    override fun hideRevocationDialog() {
        lifecycleSwitcher.runOnMain {
            AlertDialog
                .Builder(this@ListeDonneesEtAutorisationsActivity)
                .setMessage(R.string.donnees_et_autorisations_cle_digitale_tablette_not_activated)
                .setPositiveButton(R.string.ok){ _, _ -> }
                .show()
        }
    }

    /**
     * The display methods pair flipper child 1 with an adapter child: 0 here, 1 for
     * displaySuccess, 2 for displayRetry, 3 for displayBlocked and 4 for displayCancelled, while
     * onRetryClicked uses 5.
     */
    override fun displayUnavailable() {
        lifecycleSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 1
            adapter.setDisplayedChild(0)
        }
    }

    /**
     * Tracking and forwardFeatureCheck both run in the background, and whatever comes out of the
     * check arrives through the overrides.
     */
    override fun onEditClicked() {
        lifecycleSwitcher.runOnBackground {
            trackButton("Modifier reception automatique paylib")
            subscriptionController.forwardFeatureCheck()
        }
    }

    override fun showRevocationFeature() {
        lifecycleSwitcher.runOnMain {  this@ListeDonneesEtAutorisationsActivity.showDisabledFeatureDialog() }
    }

    override fun displayForm() {
        lifecycleSwitcher.runOnMain {
            startActivity(PaylibEditStep1Activity.createIntent(this@ListeDonneesEtAutorisationsActivity))
        }
    }

    override fun displayBlocked() {
        lifecycleSwitcher.runOnMain {
           binding.viewFlipper.displayedChild = 1
            adapter.setDisplayedChild(3)
        }
    }

    override fun displaySuccess() {
        lifecycleSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 1
            adapter.setDisplayedChild(1)
        }
    }

    override fun showRevocationConfirmation() {
        lifecycleSwitcher.runOnMain {
            AlertDialog
                .Builder(this@ListeDonneesEtAutorisationsActivity)
                .setMessage(R.string.donnees_et_autorisations_cle_digitale_tablette_not_enrolled)
                .setPositiveButton(R.string.close) { _,  _ -> }
                .show()
        }
    }

    /**
     * Moves to the main side only to move straight back to the background for
     * PresentEmptyListCoroutine, and touches no view itself.
     */
    override fun showConsentsEmptyState() {
        lifecycleSwitcher.runOnMain {
            lifecycleSwitcher.runOnBackground { PresentEmptyListCoroutine(this@ListeDonneesEtAutorisationsActivity)() }
        }
    }
    /**
     * Opens the revocation screen for the tapped authorization with keyPassOnOtherDevice as last
     * set. That value is false after a tap unless showLoading has run since.
     */
    override fun showLoadingIndicator() {
        lifecycleSwitcher.runOnMain {
            startActivity(
                RevocationDonneesEtAutorisationsActivity
                    .newIntent(this@ListeDonneesEtAutorisationsActivity,
                        selectedAuthorizationId,
                        keyPassOnOtherDevice))
        }
    }

    override fun showRevocationSuccess() {
        lifecycleSwitcher.runOnMain {
            startActivity(KeypassRewriteNotEnrolledActivity.buildIntent(this@ListeDonneesEtAutorisationsActivity))
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        lifecycleSwitcher.runOnMain { super.showErrorDialog(errorDisplayModel) }
    }

    /**
     * Does the same navigation as showLoadingIndicator, except that it first forces the flag to
     * true.
     */
    override fun showLoading() {
        lifecycleSwitcher.runOnMain {
            // It is reset to false on each item tap, so a later activatedKeyPass for another item
            // passes false.
            keyPassOnOtherDevice = true
            startActivity(
                RevocationDonneesEtAutorisationsActivity.newIntent(
                    this@ListeDonneesEtAutorisationsActivity,
                    selectedAuthorizationId,
                    keyPassOnOtherDevice))
        }
    }

    /**
     * Shows an informational dialog whose OK button only closes it.
     */
    override fun showEmptyConsents() {
        lifecycleSwitcher.runOnMain {
            AlertDialog
                .Builder(this@ListeDonneesEtAutorisationsActivity)
                .setMessage(R.string.aggregateurs_error_cas_pro_segment)
                .setPositiveButton(R.string.ok){ _, _ -> }
                .show()
        }
    }

    /**
     * Records the tap on the main side, then runs RevokeAuthorisationCoroutine in the background
     * with this activity.
     */
    override fun showRevocationEnabled() {
        lifecycleSwitcher.runOnMain {
            trackButton("Revoquer")
            lifecycleSwitcher.runOnBackground { RevokeAuthorisationCoroutine(this@ListeDonneesEtAutorisationsActivity)() }
        }
    }

    override fun onActivePaylibClicked() {
        lifecycleSwitcher.runOnBackground { subscriptionController.forwardDeviceCheck() }
    }

    override fun displayAutoReception() {
        lifecycleSwitcher.runOnMain {
            startActivity(PaylibActivity.createIntent(this@ListeDonneesEtAutorisationsActivity))
        }
    }

    override fun showEmptyState() {
        lifecycleSwitcher.runOnMain { super.showDialog() }
    }

    override fun displayRetry() {
        lifecycleSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 1
            adapter.setDisplayedChild(2)
        }
    }

    override fun displayCancelled() {
        lifecycleSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 1
            adapter.setDisplayedChild(4)
        }
    }

    /**
     * The activate button starts NotEnrolledToKeyPassCoroutine in the background, and cancel only
     * closes the dialog.
     */
    override fun showRevocationFailed() {
        lifecycleSwitcher.runOnMain {
            AlertDialog
                .Builder(this@ListeDonneesEtAutorisationsActivity)
                .setMessage(R.string.donnees_et_autorisations_activer_cle_digitale)
                .setPositiveButton(R.string.activate) { _, _ -> lifecycleSwitcher.runOnBackground { NotEnrolledToKeyPassCoroutine(this@ListeDonneesEtAutorisationsActivity)() } }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .show()
        }
    }

    /**
     * The items and the hiddenRevocation flag go to the adapter before the flipper shows child 1,
     * so the list is already filled when it appears.
     */
    override fun showConsents(listDonneesEtAutorisation: List<DonneesEtAutorisationsPresenter.DonneeEtAutorisationViewModel>, hiddenRevocation: Boolean) {
        lifecycleSwitcher.runOnMain {
            adapter.setItems(listDonneesEtAutorisation, hiddenRevocation)
            binding.viewFlipper.displayedChild = 1
        }
    }

    /**
     * Changes only the adapter's state and leaves the flipper on whatever child it was showing.
     */
    override fun displayProcessing() {
        lifecycleSwitcher.runOnMain {  adapter.enablePaylib() }
    }

    /**
     * newIntent carries no extras, because onStart fetches all the data this screen needs.
     */
    companion object {
        fun newIntent(context: Context): Intent = Intent(
            context,
            ListeDonneesEtAutorisationsActivity::class.java)
    }
}
