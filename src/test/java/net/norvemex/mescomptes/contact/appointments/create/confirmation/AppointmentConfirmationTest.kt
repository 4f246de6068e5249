/*
 * Tests the confirmation step that ends appointment creation, under Robolectric so real resources
 * and a real DateFormatter build the texts. The confirm helper fills an AppointmentCreateData by
 * hand and runs it through the wrapper, interactor and presenter to an inline ConfirmationView.
 * That view stores each view model in confirmation and appends "closed" to shown on dismiss, so
 * the tests read those fields once confirm returns. The session is sessionOf(PART) behind a proxy
 * that changes only isExpired. The last test drives the other presenter of the same name, which
 * reads an AppointmentDataHolder instead.
 */
package net.norvemex.mescomptes.contact.appointments.create.confirmation

import fr.lorveto.core.entity.contact.AppointmentReason
import fr.lorveto.core.entity.contact.AppointmentType
import fr.lorveto.core.entity.contact.Branch
import fr.lorveto.core.interactors.contact.AppointmentDataHolder
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import net.norvemex.mescomptes.contact.ContactMenuTitles
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreateData
import net.norvemex.mescomptes.contact.appointments.create.choice.domain.AppointmentChoiceData
import net.norvemex.mescomptes.contact.appointments.create.choice.domain.availableadvisors.AppointmentsAdvisor
import net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure.AppointmentConfirmationPresenter
import net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure.ConfirmationInteractorWrapper
import net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure.ConfirmationView
import net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure.viewmodel.AppointmentConfirmationViewModel
import net.norvemex.mescomptes.contact.appointments.create.confirmation.interactor.AppointmentConfirmationInteractor
import net.norvemex.mescomptes.contact.appointments.create.subject.domain.AppointmentSubjectData
import net.norvemex.mescomptes.contact.appointments.create.summary.domain.AppointmentSummaryData
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.viewmodel.AppointmentCalendarViewModel
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateSummaryViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import java.lang.reflect.Proxy

/** The confirmation of a booked appointment (end of the creation flow): its summary and the entry offered to the calendar. */
@RunWith(RobolectricTestRunner::class)
class AppointmentConfirmationTest {

    /**
     * Used both by the presenter and for the expected reminder labels, so the expectations follow
     * whatever text the resources hold.
     */
    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * Shared by every call within one test: it gathers "closed" from dismiss, and "summary" or
     * "agenda entry" in the last test.
     */
    private val shown = mutableListOf<String>()
    /**
     * Replaced only when showConfirmation runs; a call that dismisses leaves the previous view
     * model in place.
     */
    private var confirmation: AppointmentConfirmationViewModel? = null
    /**
     * Relative to today, so the expected date is built with the same DateFormatter call rather
     * than written out.
     */
    private val day = LocalDate.now().plusDays(3)
    /**
     * Its name and address make the in-branch calendar location "Agence Centre, 1 rue Haute".
     */
    private val branch = Branch("00123", "Agence Centre", "1 rue Haute", appointmentTypes = null, isOnLineAgency = false)
    private val inBranch = AppointmentType(1, 1, "En agence", "1", "D60", "app.rdv.label.rendez.vous.agence", "1 h")
    /**
     * confirm compares the chosen type with this one to pick a 30-minute duration instead of 60,
     * and its label "Par téléphone" ends the phone location.
     */
    private val byPhone = AppointmentType(2, 2, "Par téléphone", "2", "D30", "app.rdv.label.rendez.vous.tel", "30 min")

    /**
     * reminder goes into the summary data, expired feeds the session proxy, and choice = false
     * leaves appointmentChoice unset.
     */
    private fun confirm(type: AppointmentType, reminder: Int, expired: Boolean = false, choice: Boolean = true) {
        // Every SessionStore call other than isExpired is forwarded to the base session; a Java
        // proxy passes null args for a no-argument method, hence the empty array.
        val session = sessionOf(ProfileType.PART).let { base ->
            Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, a ->
                if (m.name == "isExpired") expired else m.invoke(base, *(a ?: emptyArray()))
            } as SessionStore
        }
        val flow = AppointmentCreateData().apply {
            subject = AppointmentSubjectData(AppointmentReason(1, "M1", "motif.epargne", "Épargne"), null)
            // The advisor's last name "Dupont" and the 14:30 slot show up as "avec Dupont" and
            // "14h30" in the description.
            if (choice) appointmentChoice = AppointmentChoiceData(branch, type, AppointmentsAdvisor("u1", "", "Dupont", "Conseiller", true),
                day.atTime(LocalTime.of(14, 30)))
            // The duration set here is the span of the calendar entry: 60 minutes gives 3,600,000
            // ms between start and end.
            appointmentSummaryData = AppointmentSummaryData("0612345678", "33", if (type == byPhone) 30 else 60, reminder)
        }
        // confirm() is asserted right after it returns, so this test depends on the chain
        // reporting to the view before it returns.
        ConfirmationInteractorWrapper(AppointmentConfirmationInteractor(flow, AppointmentConfirmationPresenter(DateFormatter(), resources,
            object : ConfirmationView {
                override fun showConfirmation(viewModel: AppointmentConfirmationViewModel) { confirmation = viewModel }
                override fun dismiss() { shown += "closed" }
            }, session))).confirm()
    }

    @Test
    fun `a branch appointment is confirmed with its reminder, and its calendar entry is at the branch for the slot's length`() {
        // Reminder 1 appends reminderTypeOneLabel after the sentence.
        confirm(inBranch, reminder = 1)

        val date = DateFormatter().formatDayMonthNameCapitalized(day)
        val viewModel = confirmation!!
        assertEquals("Le $date à 14h30, en agence avec Dupont. ${resources.getString(ContactMenuTitles.reminderTypeOneLabel)}",
            viewModel.description)
        val entry = viewModel.calendarViewModel
        assertEquals(listOf("Agence Centre, 1 rue Haute", "Votre conseiller : Dupont", "Épargne"), listOf(entry.location, entry.title, entry.subject))
        assertEquals(60 * 60_000L, entry.endTime - entry.startTime)
    }

    @Test
    fun `a phone appointment names its type, an expired session says centre, no reminder adds nothing, missing steps close`() {
        // Reminder 0 adds no label, so the description ends in ". " with nothing after it.
        confirm(byPhone, reminder = 0)
        val date = DateFormatter().formatDayMonthNameCapitalized(day)
        assertEquals("Le $date à 14h30, par téléphone avec Dupont. ", confirmation!!.description)
        // For a phone appointment the location joins the branch name with the type label instead
        // of the address.
        assertEquals("Agence Centre, Par téléphone", confirmation!!.calendarViewModel.location)
        assertEquals(30 * 60_000L, confirmation!!.calendarViewModel.let { it.endTime - it.startTime })

        // With an expired session the same in-branch appointment reads "en centre" instead of "en
        // agence", and reminder 2 appends reminderTypeTwoLabel.
        confirm(inBranch, reminder = 2, expired = true)
        assertEquals("Le $date à 14h30, en centre avec Dupont. ${resources.getString(ContactMenuTitles.reminderTypeTwoLabel)}",
            confirmation!!.description)

        // With no choice the view is only dismissed, and shown holds a single "closed", which also
        // proves the two earlier calls did not dismiss.
        confirm(inBranch, reminder = 1, choice = false)
        assertEquals(listOf("closed"), shown)
    }

    @Test
    fun `the booking form's confirmation shows nothing, rather than failing, once its slot is cleared`() {
        // The form is filled and then reset, so load() runs on cleared data; the test expects it
        // to show neither summary nor agenda entry and to throw nothing.
        val form = AppointmentDataHolder().apply {
            appointmentData.typeLib = byPhone.lib
            appointmentData.readableBranch = "Agence Centre"
            appointmentData.time = day.atTime(LocalTime.of(14, 30))
            resetAppointmentData()
        }
        // Fully qualified because the imported infrastructure types already use the names
        // AppointmentConfirmationPresenter and ConfirmationView.
        net.norvemex.mescomptes.contact.appointments.create.confirmation.AppointmentConfirmationPresenter(
            object : net.norvemex.mescomptes.contact.appointments.create.confirmation.ConfirmationView {
                override fun showSummary(summary: AppointmentCreateSummaryViewModel) { shown += "summary" }
                override fun showAgendaEntry(entry: AppointmentCalendarViewModel) { shown += "agenda entry" }
            }, DateFormatter(), resources, form).load()

        assertEquals(emptyList<String>(), shown)
    }
}
