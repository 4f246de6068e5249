/*
 * Shows a waiting screen while the personal loan choices are saved, then either closes with
 * RESULT_OK or shows the base activity's general error dialog. onCreate injects the dependencies,
 * builds a PersonalLoanWaitingController around two callbacks and starts controller.save() in the
 * background. The activity is passed as the ValidationView, and its showSuccess and showError
 * methods forward to the waiting controller on the main thread. That controller then calls back
 * into onDisplaySimulationEvent or onDisplayGeneralErrorEvent. A help menu item opens a dialog
 * that offers to dial an advisor.
 */
package net.norvemex.mescomptes.personalloan.validation

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import fr.lorveto.personalloan.common.AnalyticsTracker
import fr.lorveto.personalloan.validation.ValidationViewHolder
import fr.lorveto.personalloan.validation.infrastructure.SaveChoicesTrigger
import fr.lorveto.personalloan.validation.infrastructure.ValidationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.canResolveActivity
import kotlinx.coroutines.Dispatchers
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PersonalLoanValidationWaitingBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent
import net.norvemex.mescomptes.personalloan.simulate.PersonalLoanWaitingController

class PersonalLoanValidationWaitingActivity : GreenActivity(), ValidationView {

    /**
     * Both public lateinit fields are set by injectWaitingActivity in onCreate, and reading them
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var controller: SaveChoicesTrigger
    lateinit var analyticsDelegate: AnalyticsTracker
    private lateinit var viewController: PersonalLoanWaitingController
    /**
     * Created at construction and bound to this activity's lifecycle; its scope also runs the
     * waiting controller.
     */
    private val lifecycleContextSwitcher: LifecycleCoroutineContextSwitcher =
        LifecycleCoroutineContextSwitcher.createForActivity(this)

    private lateinit var binding: PersonalLoanValidationWaitingBinding

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, PersonalLoanValidationWaitingActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the controller and the analytics delegate
        AppComponentHolder.component.scopeManager
            .get(PersonalLoanRootComponent::class.java)
            .createValidationWaiting(ValidationViewHolder(this))
            .injectWaitingActivity(this)
        // Injection runs before super.onCreate, so the lateinit fields are ready for everything
        // later in this method and for onStart.
        super.onCreate(savedInstanceState)

        binding = PersonalLoanValidationWaitingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbarBinding.toolbar)

        // The controller works on Dispatchers.Default, so both callbacks may arrive off the main
        // thread, which is why each one switches back with runOnMain.
        viewController = PersonalLoanWaitingController(
            lifecycleContextSwitcher.scope,
            Dispatchers.Default,
            ::onDisplaySimulationEvent,
            ::onDisplayGeneralErrorEvent
        )
        viewController.init()

        // The save runs in the background so the main thread stays free while the waiting screen
        // is shown.
        lifecycleContextSwitcher.runOnBackground { controller.save() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_help) {
            showContactAdvisorDialog()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Tracked in onStart, so it fires each time the screen becomes visible again, for example
        // after returning from the dialer.
        analyticsDelegate.trackPokaScreen(screen = "Offres et simulateurs/credit conso/demande/etude en cours")
    }

    override fun showSuccess() {
        lifecycleContextSwitcher.runOnMain { viewController.registerSuccessEvent() }
    }

    override fun showError() {
        lifecycleContextSwitcher.runOnMain { viewController.registerErrorEvent() }
    }

    /**
     * The activity finishes whatever dialog is passed, so closing the general error dialog also
     * leaves this screen.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        finish()
    }

    private fun onDisplayGeneralErrorEvent() {
        // Calls GreenActivity's own showDialog rather than any override in this class.
        lifecycleContextSwitcher.runOnMain { super.showDialog() }
    }

    private fun onDisplaySimulationEvent() {
        lifecycleContextSwitcher.runOnMain {
            // RESULT_OK tells the calling activity that the save succeeded before this screen
            // closes.
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun showContactAdvisorDialog() {
        // The dialog can be cancelled: the positive button dials the advisor and the negative
        // button only dismisses. The popin screen is tracked each time the dialog opens.
        AlertDialog.Builder(this)
            .setTitle(R.string.personal_loan_contact_advisor_dialog_title)
            .setMessage(R.string.personal_loan_contact_advisor_dialog_message)
            .setCancelable(true)
            .setPositiveButton(R.string.personal_loan_contact_advisor_dialog_positive_button) { dialog, _ ->
                dialContactAdvisor(
                    dialog
                )
            }
            .setNegativeButton(R.string.common_close) { dialog, _ -> dialog.dismiss() }
            .show()
        analyticsDelegate.trackPokaScreen(screen = "Offres et simulateurs/credit conso/demande/popin contact conseiller")
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
     * number comes from a string resource parsed as a URI.
     */
    private fun dialContactAdvisor(dialog: DialogInterface) {
        trackButton("Credit conso - appeler conseiller popin contact")
        val intent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse(getString(R.string.personal_loan_contact_advisor_dialog_call_number))
        )
        // Without this check, startActivity would throw ActivityNotFoundException on a device with
        // no dialer, so a toast is shown instead.
        if (intent.canResolveActivity(packageManager)) {
            startActivity(intent)
        } else {
            Toast.makeText(this, R.string.no_app_available, Toast.LENGTH_SHORT).show()
        }
    }
}
