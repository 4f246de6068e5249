/*
 * Screen shown while a non-poka personal loan request is saved. In onCreate it resolves a scoped
 * component and passes itself to visit, then builds a waiting controller. After that it starts
 * controller.save() in the background. Results arrive through showSuccess and showError, which
 * forward to the waiting controller on the main thread. That controller then calls back either
 * onDisplaySimulationEvent, which finishes with RESULT_OK, or onDisplayGeneralErrorEvent, which
 * shows the base dialog. A help menu opens a dialog that can launch the dialer with an advisor
 * number.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.validation

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import fr.lorveto.personalloan.validation.ValidationViewHolder
import fr.lorveto.personalloan.validation.infrastructure.SaveChoicesTrigger
import fr.lorveto.personalloan.validation.infrastructure.ValidationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.canResolveActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PersonalLoanValidationWaitingBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent
import net.norvemex.mescomptes.personalloan.simulate.PersonalLoanWaitingController

class PersonalLoanNonPokaValidationWaitingActivity : GreenActivity(), ValidationView {

    companion object {

        /**
         * Explicit intent with no extras; the screen reads no input from it.
         */
        fun createIntent(context: Context): Intent = Intent(context, PersonalLoanNonPokaValidationWaitingActivity::class.java)
    }

    @Inject
    lateinit var controller: SaveChoicesTrigger

    private lateinit var binding: PersonalLoanValidationWaitingBinding
    private lateinit var viewController: PersonalLoanWaitingController

    /**
     * Built at construction, so its scope already exists when onCreate passes it to the waiting
     * controller.
     */
    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component lookup and visit run before super.onCreate and before any field is read
        // later in this method.
        AppComponentHolder.component.scopeManager
            .get(PersonalLoanRootComponent::class.java)
                .createWaitingValidation(ValidationViewHolder(this))
                .visit(this)
        super.onCreate(savedInstanceState)

        binding = PersonalLoanValidationWaitingBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setupToolbar(binding.toolbarBinding.toolbar)

        // Events are produced on Dispatchers.Default inside the activity-bound scope, and both
        // callbacks switch back to main themselves.
        viewController = PersonalLoanWaitingController(
                coroutineContextSwitcher.scope,
                Dispatchers.Default,
                ::onDisplaySimulationEvent,
                ::onDisplayGeneralErrorEvent
        )
        viewController.init()

        // Save starts only after viewController is assigned and initialised, so a result that
        // comes back through showSuccess or showError finds the lateinit field set.
        coroutineContextSwitcher.runOnBackground { controller.save() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_help) {
            showContactAdvisorDialog()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        trackScreen("Offres", "Offres/credit conso/demande non poka/etape analyse en cours")
    }

    override fun showSuccess() {
        coroutineContextSwitcher.runOnMain { viewController.registerSuccessEvent() }
    }

    override fun showError() {
        coroutineContextSwitcher.runOnMain { viewController.registerErrorEvent() }
    }

    /**
     * Dismissing any dialog routed here closes the whole screen.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        finish()
    }

    private fun onDisplayGeneralErrorEvent() {
        // Calls the base-class showDialog directly, bypassing any override in this class.
        coroutineContextSwitcher.runOnMain { super.showDialog() }
    }

    private fun onDisplaySimulationEvent() {
        coroutineContextSwitcher.runOnMain {
            // The result is set before finish so the calling screen receives RESULT_OK.
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun callContactAdvisor() {
        val phone = getString(R.string.personal_loan_contact_advisor_dialog_call_number)
        // ACTION_DIAL opens the dialer with the number filled in without placing the call, so the
        // resource must parse as a dial URI.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(phone))
        val pm = packageManager
        // If no app can handle the dial intent, a short toast is shown instead.
        if (intent.canResolveActivity(pm)) {
            startActivity(intent)
        } else {
            Toast.makeText(this, R.string.no_app_available, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showContactAdvisorDialog() {
        AlertDialog.Builder(this)
                .setTitle(R.string.personal_loan_contact_advisor_dialog_title)
                .setMessage(R.string.personal_loan_contact_advisor_dialog_message)
                .setCancelable(true)
                .setPositiveButton(R.string.personal_loan_contact_advisor_dialog_positive_button) { _, _ ->
                    callContactAdvisor()
                }
                .setNegativeButton(R.string.common_close) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
    }
}
