package net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableslots

import fr.lorveto.core.entity.contact.AppointmentType
import fr.lorveto.core.entity.contact.Branch
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import net.norvemex.mescomptes.contact.appointments.create.choice.domain.availableslots.AppointmentsAvailableAdvisorBySlot
import net.norvemex.mescomptes.contact.appointments.create.choice.domain.availableslots.AppointmentsAvailableAdvisorSlots
import net.norvemex.mescomptes.contact.appointments.create.choice.domain.availableslots.AppointmentsAvailableAdvisorSlotsByHour
import net.norvemex.mescomptes.contact.appointments.create.choice.repository.MissingAppointmentDataException
import net.norvemex.mescomptes.contact.common.AppointmentException
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

class AvailableSlotsRepository(
    dataSource: DataSource<JsonGetAvailableAdvisorSlotRequest, AvailableSlotsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val dateFormatter: DateFormatter
) :
    DataRepository<JsonGetAvailableAdvisorSlotRequest, AvailableSlotsResponse, AvailableSlotsState>(
        dataSource,
        cacheManager,
        exceptionLogger
    ) {

    fun fetchAvailableSlots(
        agency: Branch,
        appointmentType: AppointmentType,
        advisorUid: String
    ): AvailableSlotsState =
        try {
            // The search window runs from today to 42 days ahead (30 + 12). An advisorUid equal to
            // ALL_ADVISORS_AVAILABLE sends an empty advisor list, while any other uid, say "A12",
            // sends ["A12"]. A null fondCommerce, typeFondCom or codeAgency throws
            // MissingAppointmentDataException before the request exists.
            val request = JsonGetAvailableAdvisorSlotRequest(
                codeHeadOffice = agency.code,
                appointmentType = appointmentType.typeCode,
                businessCapital = agency.fondCommerce ?: throw MissingAppointmentDataException,
                businessCapitalType = agency.typeFondCom ?: throw MissingAppointmentDataException,
                agencyCode = agency.codeAgency ?: throw MissingAppointmentDataException,
                duration = appointmentType.durationCode,
                selectedAdvisors = if (advisorUid == ALL_ADVISORS_AVAILABLE) emptyList() else listOf(advisorUid),
                startDate = dateFormatter.formatSmallDate(LocalDate.now()),
                endDate = dateFormatter.formatSmallDate(LocalDate.now().plusDays(30 + 12L))
            )
            this.load(request)
        } catch (e: BnpNetworkException) {
            // A BnpNetworkException from building or loading the request becomes a Failure state
            // tagged with the endpoint name, so callers get a state rather than that exception.
            AvailableSlotsState.Failure(
                AppointmentException(
                    serviceName = dataSource.endpointName,
                    cause = e
                )
            )
        }

    override fun transformResponse(response: AvailableSlotsResponse): AvailableSlotsState =
        response.data.availabilitiesByAdvisors.let {
            // An empty list of days yields Idle rather than a Success holding an empty list.
            if (it.isEmpty()) {
                AvailableSlotsState.Idle
            } else {
                AvailableSlotsState.Success(it.map { slotsByDate ->
                    AppointmentsAvailableAdvisorSlots(
                        date = dateFormatter.parseSmallDate(slotsByDate.date),
                        slots = toDomainSlots(slotsByDate)
                    )
                })
            }
        }

    override fun buildCacheKey(param: JsonGetAvailableAdvisorSlotRequest): String? {
        return null
    }

    /**
     * The six lists are concatenated in a fixed order: the advisor's morning and afternoon slots,
     * then other advisors' morning and afternoon, then the dIA morning and afternoon. A null list
     * counts as empty. Nothing is sorted or deduplicated, so the result keeps that order.
     */
    fun toDomainSlots(advisorAvailability: JsonAvailableSlotByDay): List<AppointmentsAvailableAdvisorSlotsByHour> {
        val hours = listOf(
            advisorAvailability.advisorsSlotsMorning ?: emptyList(),
            advisorAvailability.advisorsSlotsAfternoon ?: emptyList(),
            advisorAvailability.othersAdvisorsSlotsMorning ?: emptyList(),
            advisorAvailability.othersAdvisorsSlotsAfternoon ?: emptyList(),
            advisorAvailability.dIAMorning ?: emptyList(),
            advisorAvailability.dIAAfternoon ?: emptyList(),
        ).flatten()
        return hours.toDomainSlotsByHour(dateFormatter.parseSmallDate(advisorAvailability.date))
    }

    /**
     * Each hour must match "HH:mm". For example, "09:30" on a date of 2 March becomes 09:30 on 2
     * March. Any other format makes LocalTime.parse throw DateTimeParseException, and the catch in
     * fetchAvailableSlots does not handle that exception.
     */
    fun List<JsonAvailableSlotByHour>.toDomainSlotsByHour(date: LocalDate): List<AppointmentsAvailableAdvisorSlotsByHour> {
        return map {
            AppointmentsAvailableAdvisorSlotsByHour(
                schedule = LocalTime.parse(it.hour, DateTimeFormatter.ofPattern("HH:mm"))
                    .atDate(date),
                advisors = it.advisors.map {
                    AppointmentsAvailableAdvisorBySlot(
                        it.uid, it.firstName, it.lastName
                    )
                }
            )
        }
    }

    companion object {
        /**
         * Sentinel advisor uid that fetchAvailableSlots reads as "no particular advisor".
         */
        const val ALL_ADVISORS_AVAILABLE = "0"
    }
}
