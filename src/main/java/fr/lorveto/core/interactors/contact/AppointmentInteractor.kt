/*
 * Reads and cancels a user's appointments and looks up advisor availability. getAppointments
 * fetches constants, turns them into appointment data, sorts the list and maps failures to
 * exceptions tagged with the session's profile segment. getAppointment, cancelAppointment and
 * hasAppointments all go through it, so each call reloads everything. getAdvisorAvailability
 * rejects some dates before fetching and turns certain business-rule errors into
 * AdvisorUnavailableException, and findFirstSlot picks one advisor from its result.
 */
package fr.lorveto.core.interactors.contact

import fr.lorveto.core.entity.contact.AdvisorAvailability
import fr.lorveto.core.entity.contact.AdvisorAvailabilityConfiguration
import fr.lorveto.core.entity.contact.AdvisorComplete
import fr.lorveto.core.entity.contact.Appointment
import fr.lorveto.core.entity.contact.AppointmentData
import fr.lorveto.core.entity.contact.AppointmentToCancel
import fr.lorveto.core.repository.contact.AppointmentRepository
import fr.lorveto.core.repository.contact.ContactConstantsRepository
import fr.lorveto.core.repository.contact.ContactDataException
import fr.lorveto.core.repository.contact.ContactEventRepository
import fr.lorveto.core.repository.contact.ContactListRepository
import fr.lorveto.core.repository.contact.ContactRetrievalException
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.session.SessionStore
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

class AppointmentInteractor(
    private val appointmentsRepository: AppointmentRepository,
    private val constantsRepository: ContactConstantsRepository,
    private val sessionRepository: SessionStore,
    private val advisorAvailabilityRepository: ContactListRepository,
    private val cancelAppointmentRepository: ContactEventRepository
) {
    @Throws(BnpNetworkException::class)
    fun cancelAppointment(appointmentId: String) {
        // Looks the appointment up first to get its advisor uid and start time. Throws
        // AppointmentNotFoundException if the id is not among the loaded appointments.
        val appointment = getAppointment(appointmentId)
        val appointmentToCancel = AppointmentToCancel(
            id = appointmentId,
            advisorUid = appointment.advisor.uid,
            startDateTime = appointment.startTime
        )
        cancelAppointmentRepository.submitEvent(appointmentToCancel)
    }

    @Throws(ContactFailureException::class)
    fun findFirstSlot(advisorAvailability: AdvisorAvailability): AdvisorComplete {
        // Morning entries come before afternoon ones, so the first advisor of the first morning
        // entry wins. Null lists count as empty.
        val allSlots = listOf(
            advisorAvailability.myAdvisorsAvailabilitiesMorning.orEmpty(),
            advisorAvailability.myAdvisorsAvailabilitiesAfternoon.orEmpty()
        ).flatten()
            .flatMap { it.availableAdvisors.orEmpty() }
        return allSlots.firstOrNull() ?: throw ContactFailureException()
    }

    @Throws(BnpNetworkException::class, AdvisorUnavailableException::class)
    fun getAdvisorAvailability(
        date: LocalDate,
        config: AdvisorAvailabilityConfiguration
    ): AdvisorAvailability {
        if (date.dayOfWeek == DayOfWeek.SUNDAY) throw AdvisorUnavailableException()
        // For this fixed head-office code, today is refused without fetching. Other dates for that
        // code still go to the repository.
        if (config.codeOnlineHeadOffice == "02842" && date == getNow()) throw AdvisorUnavailableException()
        return try {
            // Only the first fetched entry whose date equals the requested one is returned. When
            // no entry matches, the date also counts as unavailable.
            advisorAvailabilityRepository.fetchContacts(config).firstOrNull { it.date == date }
                ?: throw AdvisorUnavailableException()
        } catch (e: BusinessRuleException) {
            // Business-rule code 10 becomes AdvisorUnavailableException, and any other code is
            // rethrown unchanged.
            if (e.code == 10) {
                throw AdvisorUnavailableException()
            } else {
                throw e
            }
        }
    }

    @Throws(
        ContactDataException::class,
        SegmentException::class,
        SegmentFailureException::class,
        AppointmentNotFoundException::class
    )
    fun getAppointment(identifier: String) =
        getAppointments().firstOrNull { it.id == identifier } ?: throw AppointmentNotFoundException()

    @Throws(ContactDataException::class, SegmentException::class, SegmentFailureException::class)
    fun getAppointments(): List<Appointment> {
        // Read before the try so both segment-tagged exceptions below can carry it.
        val userSegment = getUserSegment()
        return try {
            val appointments = getAppointmentsData().appointments
            // An empty list raises ContactDataException, which the first catch rethrows as a fresh
            // instance. Otherwise appointments 5, 0 and 12 days away come back ordered 0, 5, 12.
            if (appointments.isEmpty()) throw ContactDataException() else appointments
                .sortedBy { it.daysBetweenAppointmentAndNow }
        } catch (e: ContactDataException) {
            throw ContactDataException()
        } catch (e: ContactRetrievalException) {
            throw SegmentException(segment = userSegment)
        } catch (e: BnpNetworkException) {
            throw SegmentFailureException(e, userSegment)
        }
    }

    fun hasAppointments(): Boolean {
        // Defaults to true. It turns false only when getAppointments fails with a network
        // exception not already caught as ContactDataException, and other throwables propagate.
        var hasAppointments = true
        try {
            getAppointments()
        } catch (exception: ContactDataException) {
            // an empty appointment list keeps the result true
        } catch (exception: BnpNetworkException) {
            hasAppointments = false
        }
        return hasAppointments
    }

    @Throws(ContactRetrievalException::class, SegmentFailureException::class, BnpNetworkException::class)
    fun getAppointmentsData(): AppointmentData =
        appointmentsRepository.createAppointment(constantsRepository.fetchConstants())

    /**
     * Today's date from the system clock in the default zone, which getAdvisorAvailability
     * compares with the requested date.
     */
    internal fun getNow(): LocalDate = LocalDate.now()

    fun getUserSegment(): ProfileType = sessionRepository.segment

    companion object
}
