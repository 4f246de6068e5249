/*
 * Shows the last step of the appointment booking flow: it confirms the appointment and then
 * displays the outcome. onCreate injects the controller from the scoped AppointmentPartComponent
 * and runs controller.confirm() in the background. The ConfirmationView methods showConfirmation
 * and dismiss receive the results, and view work is pushed to the main thread. From the result,
 * the user can add the appointment to a calendar app or return to the appointments tab of the
 * contact screen, which also ends the flow. The flow's component is released in onDestroy only
 * once the activity is really finishing.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lorveto.shared.android.analytics.Form
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.contact.ContactFragment
import net.norvemex.mescomptes.contact.appointments.CalendarIntents
import net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure.ConfirmationInteractorWrapper
import net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure.ConfirmationView
import net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure.ConfirmationViewHolder
import net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure.viewmodel.AppointmentConfirmationCalendarViewModel
import net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure.viewmodel.AppointmentConfirmationViewModel
import net.norvemex.mescomptes.contact.appointments.create.part.AppointmentPartComponent
import net.norvemex.mescomptes.databinding.AppointmentConfirmationBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

class AppointmentPartCreateConfirmationActivity : GreenActivity(), ConfirmationView {

    @Inject
    lateinit var controller: ConfirmationInteractorWrapper

    private val coroutineSwitcher =
        LifecycleCoroutineContextSwitcher.factory.create(this)

    private lateinit var binding: AppointmentConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit controller is set before any later
        // code reads it; ConfirmationViewHolder(this) gives the confirmation component its link to
        // this activity.
        AppComponentHolder.component
            .getScopeManager()
            .get(AppointmentPartComponent::class.java)
            .createConfirmationComponent(ConfirmationViewHolder(this))
            .inject(this)

        super.onCreate(savedInstanceState)
        binding = AppointmentConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // confirm runs off the main thread on every onCreate, so a recreated activity starts it
        // again.
        coroutineSwitcher.runOnBackground { controller.confirm() }

        binding.appointmentConfirmationFinishButton.setOnClickListener { navigateToContactHome(it) }
    }

    override fun onDestroy() {
        // On a configuration change isFinishing is false, so the component and the flow state it
        // holds survive recreation; it is disposed only when the flow ends, for example after
        // finishAffinity.
        if (isFinishing) {
            AppComponentHolder.component
                .getScopeManager()
                .disposeComponent(AppointmentPartComponent::class.java)
        }

        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back to this screen tracks it again.
        trackScreen(
            "Contact",
            "Contact/rendez vous/nouveau rendez vous/confirmation",
            form = Form("Prise de rendez vous", "Etape 4")
        )
    }

    override fun showConfirmation(confirmationViewModel: AppointmentConfirmationViewModel) {
        // Views are updated inside runOnMain, so the update happens on the main thread no matter
        // which thread calls this.
        coroutineSwitcher.runOnMain {
            binding.appointmentConfirmationDescriptionTextView.text = confirmationViewModel.description

            binding.appointmentConfirmationAddToAgendaButton.setOnClickListener {
                launchAppointmentIntent(confirmationViewModel.calendarViewModel)
            }

        }
    }

    // closes the confirmation screen (the presenter's close action)
    override fun dismiss() {
        finish()
    }

    fun displayAppointmentConfirmationError() {
        coroutineSwitcher.runOnMain { super.showDialog() }
    }

    private fun launchAppointmentIntent(calendarViewModel: AppointmentConfirmationCalendarViewModel) {
        val intent = CalendarIntents.createCalendarEventIntent(
            calendarTitle = calendarViewModel.title,
            subject = calendarViewModel.subject,
            startTime = calendarViewModel.startTime,
            endTime = calendarViewModel.endTime,
            location = calendarViewModel.location
        )
        // The event intent is started only when canHandleIntent returns true; otherwise the tap
        // does nothing.
        if(CalendarIntents.canHandleIntent(intent, this))
            startActivity(intent)
    }

    private fun navigateToContactHome(view: View) {
        // Opens the appointments tab of the contact screen and closes the activities of this flow
        startActivity(
            loginFactory.getHomeIntentForItem(
                this,
                DrawerMenuItem.CONTACT,
                ContactFragment.argsFor(ContactFragment.ContactTarget.APPOINTMENTS)
            )
        )
        finishAffinity()
    }


    companion object IntentFactory {
        /**
         * The intent carries no extras; the activity reads nothing from it and gets its data
         * through the injected controller.
         */
        fun createIntent(context: Context) =
            Intent(context, AppointmentPartCreateConfirmationActivity::class.java)
    }
}
