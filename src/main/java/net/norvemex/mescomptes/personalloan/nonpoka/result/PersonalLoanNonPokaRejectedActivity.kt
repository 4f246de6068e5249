/*
 * Shows the refusal screen of a personal loan request and offers two exits: booking an appointment
 * or going back to the product hub. Dependencies come from the personal loan component, which is
 * fetched in onCreate before the layout is built. Each exit records a button event, starts its
 * target, disposes of that same component and then closes this activity together with the ones
 * below it in the task.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.contact.appointments.AppointmentEntryRouter
import net.norvemex.mescomptes.databinding.PersonalLoanRejectedBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent

class PersonalLoanNonPokaRejectedActivity : GreenActivity() {

    companion object FACTORY {
        fun createIntent(context: Context): Intent {
            return Intent(context, PersonalLoanNonPokaRejectedActivity::class.java)
        }
    }

    lateinit var binding: PersonalLoanRejectedBinding
    lateinit var appointmentActivityRouter: AppointmentEntryRouter

    private fun onRefuseAppointmentClick(view: View) {
        trackButton("PPI non poka - refus prendre un rdv")
        val nextActivity = appointmentActivityRouter.getLaunchIntent(this)
        navigateAndFinish(loginFactory.getRedirectIntent(this, nextActivity))
    }

    private fun onLeaveRequestClick(view: View) {
        trackButton("PPI non poka - refus quitter la demande")
        val nextActivity =  loginFactory.getHomeIntentForItem(this, DrawerMenuItem.HUB_PRODUCT, null)
        navigateAndFinish(nextActivity)
    }

    fun navigateAndFinish(intent: Intent) {
        // The target is started before finishAffinity closes the current stack, so the app still
        // has an activity to show once the stack is gone.
        startActivity(intent)
        // The personal loan flow is left, so its component is dropped
        AppComponentHolder.component.scopeManager.disposeComponent(PersonalLoanRootComponent::class.java)
        finishAffinity()
    }

    fun setupClickListeners() {
        binding.appointmentButton.setOnClickListener { onRefuseAppointmentClick(it) }
        binding.quitButton.setOnClickListener { onLeaveRequestClick(it) }
    }

    override fun onBackPressed() {
        // Set before super so that a caller waiting for a result sees a cancellation.
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first so that appointmentActivityRouter is set before any button can be
        // clicked, since a click reads it.
        AppComponentHolder.component.scopeManager
            .get(PersonalLoanRootComponent::class.java)
            .createRejected()
            .inject(this)

        binding = PersonalLoanRejectedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar)

        setupClickListeners()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so coming back to the screen records the screen view again.
        trackScreen("Offres", "Offres/credit conso/demande non poka/refus")
    }
}
