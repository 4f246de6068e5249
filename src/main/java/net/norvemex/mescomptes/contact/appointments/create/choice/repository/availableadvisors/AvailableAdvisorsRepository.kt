/*
 * Fetches the advisors free for an appointment at a branch over the coming 42 days and maps them
 * into domain advisors. loadAvailableAdvisors stores the role-label map, builds the request from
 * the branch and appointment type, and passes it to the inherited load. transformResponse later
 * reads that map, so a load call must come first. Missing branch fields and any
 * BnpNetworkException end as a Failure result rather than a thrown error.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableadvisors

import fr.lorveto.core.entity.contact.Branch
import fr.lorveto.core.entity.contact.AppointmentType

import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

import net.norvemex.mescomptes.contact.appointments.create.choice.domain.availableadvisors.AppointmentsAdvisor
import net.norvemex.mescomptes.contact.appointments.create.choice.repository.MissingAppointmentDataException
import net.norvemex.mescomptes.contact.common.AppointmentException

class AvailableAdvisorsRepository(
    dataSource: DataSource<JsonGetAvailableAdvisorsRequest, AvailableAdvisorsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val dateFormatter: DateFormatter
) : DataRepository<JsonGetAvailableAdvisorsRequest, AvailableAdvisorsResponse, AvailableAdvisorsResult>(
    dataSource,
    cacheManager,
    exceptionLogger
) {
    /**
     * Set on each load call and read later in transformResponse to turn a role into a label, so mapping
     * before any load fails as uninitialized.
     */
    private lateinit var appointmentsConstants: HashMap<String, String>

    fun loadAvailableAdvisors(
        agency: Branch,
        appointmentType: AppointmentType,
        appointmentsConstants: HashMap<String, String>
    ): AvailableAdvisorsResult =
        try {
            // Stored before the request so transformResponse can reach the constants for this call.
            this.appointmentsConstants = appointmentsConstants

            val codeHeadOffice = agency.code
            val appointmentTypeCode = appointmentType.typeCode
            // A null here throws the MissingAppointmentDataException singleton, which is a
            // BnpNetworkException and so is caught below as a Failure; the same holds for the next
            // two fields.
            val businessCapital = agency.fondCommerce ?: throw MissingAppointmentDataException
            val businessCapitalType = agency.typeFondCom ?: throw MissingAppointmentDataException
            val agencyCode = agency.codeAgency ?: throw MissingAppointmentDataException
            val duration = appointmentType.durationCode

            // The window runs from today to today plus INTERVAL_DAYS; both dates come from the
            // system clock in the default zone and are formatted by formatSmallDate.
            val startDate = dateFormatter.formatSmallDate(org.threeten.bp.LocalDate.now())
            val endDate = dateFormatter.formatSmallDate(org.threeten.bp.LocalDate.now().plusDays(INTERVAL_DAYS))

            load(
                JsonGetAvailableAdvisorsRequest(
                    codeHeadOffice = codeHeadOffice,
                    appointmentType = appointmentTypeCode,
                    businessCapital = businessCapital,
                    businessCapitalType = businessCapitalType,
                    agencyCode = agencyCode,
                    duration = duration,
                    startDate = startDate,
                    endDate = endDate
                )
            )
        } catch (e: BnpNetworkException) {
            // The failure keeps the original exception and names the data source's endpoint as the
            // service.
            AvailableAdvisorsResult.Failure(AppointmentException(e, serviceName = dataSource.endpointName))
        }

    // True when the advisor is in column "1" and is the only one there
    private fun isUniqueInFirstColumn(currentAdvisor: JsonAvailableAdvisor, advisors: List<JsonAvailableAdvisor>): Boolean {
        // Example: columns "1","2","2" make the first advisor the default; "1","2","1" make none
        // the default; an advisor outside column "1" is never the default.
        val isFirstColumn = currentAdvisor.column == "1"
        if (isFirstColumn) {
            val numberOfAdvisorsInFirstColumn = advisors.count { it.column == "1" }
            return numberOfAdvisorsInFirstColumn == 1
        }
        return false
    }

    /**
     * Checks the whole list once for each advisor it maps, so the work grows quadratically with
     * the size of the list.
     */
    override fun transformResponse(response: AvailableAdvisorsResponse): AvailableAdvisorsResult {
        val data = response.data
        return if (data.advisors.isEmpty()) {
            // An empty list yields Loading, not an empty Success.
            AvailableAdvisorsResult.Loading
        } else {
            AvailableAdvisorsResult.Success(
                advisors = data.advisors.map {
                    // A null role, or one missing from the constants map, gets an empty label;
                    // names are copied as they are.
                    AppointmentsAdvisor(
                        uid = it.uid,
                        firstName = it.firstName,
                        lastName = it.lastName,
                        role = appointmentsConstants[it.role] ?: "",
                        isDefault = isUniqueInFirstColumn(it, data.advisors)
                    )
                }
            )
        }
    }

    override fun buildCacheKey(param: JsonGetAvailableAdvisorsRequest): String? = null

    companion object {
        // Length of the searched period, in days from today
        private const val INTERVAL_DAYS = 42L
    }
}
