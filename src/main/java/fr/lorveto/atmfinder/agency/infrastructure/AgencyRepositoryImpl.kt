/*
 * Loads a bank point, either an agency or an ATM, by identifier through the DataRepository base.
 * It converts the raw JSON response into one AgencySummaryAndSchedule that every repository
 * interface here reads from. The overrides validateResponse, buildCacheKey and transformResponse
 * give the base class its error check, its cache key and its conversion. Each public getter calls
 * load with the identifier and returns one field of the result. transformResponse parses the first
 * agency's public and appointment hours into per-weekday DaySchedule values, decodes its service
 * flags and derives today's weekday from the server time.
 */
package fr.lorveto.atmfinder.agency.infrastructure

import fr.lorveto.atmfinder.agency.domain.AgencyPhoneNumbers
import fr.lorveto.atmfinder.agency.domain.AgencyRepository
import fr.lorveto.atmfinder.agency.domain.AgencySummaryAndSchedule
import fr.lorveto.atmfinder.agency.domain.AgencyWeekSchedule
import fr.lorveto.atmfinder.agency.domain.BankPointRepository
import fr.lorveto.atmfinder.agency.domain.BankPointRequestParams
import fr.lorveto.atmfinder.agency.domain.BankPointSummary
import fr.lorveto.atmfinder.agency.domain.Coordinates
import fr.lorveto.atmfinder.agency.domain.DaySchedule
import fr.lorveto.atmfinder.agency.domain.TimeRange
import fr.lorveto.atmfinder.agency.domain.Weekday
import fr.lorveto.atmfinder.agency.domain.Weekday.FRIDAY
import fr.lorveto.atmfinder.agency.domain.Weekday.MONDAY
import fr.lorveto.atmfinder.agency.domain.Weekday.SATURDAY
import fr.lorveto.atmfinder.agency.domain.Weekday.SUNDAY
import fr.lorveto.atmfinder.agency.domain.Weekday.THURSDAY
import fr.lorveto.atmfinder.agency.domain.Weekday.TUESDAY
import fr.lorveto.atmfinder.agency.domain.Weekday.WEDNESDAY
import fr.lorveto.atmfinder.agency.domain.services.AgencyAndAtmServices
import fr.lorveto.atmfinder.agency.domain.services.AgencyServicesRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.NetworkException
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Agency repository.
 */
class AgencyRepositoryImpl(dataSource: DataSource<BankPointRequestParams, JsonAtmSummaryResponse>,
                           cacheManager: CacheManager, exceptionLogger: ErrorReporter) :
        DataRepository<BankPointRequestParams, JsonAtmSummaryResponse, AgencySummaryAndSchedule>
        (dataSource, cacheManager, exceptionLogger), BankPointRepository, AgencyRepository, AgencyServicesRepository {

    /**
     * Two-digit fields are required, so every hour string must use the "09:00" form; "9:00" fails
     * to parse.
     */
    val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    override fun getDaySchedule(param: String): DaySchedule {
        // The second request parameter plays no part in the cache key, which buildCacheKey builds
        // from the identifier alone.
        val params = BankPointRequestParams(param, null)

        val agencyAndSchedule = load(params)

        // A point whose opening status does not start with "Y" is reported closed whatever the
        // day. Otherwise today's weekday must be known and present in the map; a null weekday from
        // an unparsable banktime throws AgencyNetworkException.
        return if (agencyAndSchedule.isOpen) {
            val weekday = agencyAndSchedule.todaysDayOfWeek
            weekday?.let {
                agencyAndSchedule.agencySchedule.daySchedules.getOrElse(it, {
                    throw AgencyRepository.AgencyNetworkException()
                })
            } ?: throw AgencyRepository.AgencyNetworkException()

        } else {
            DaySchedule.ClosedDaySchedule
        }
    }

    override fun getWeekSchedule(param: String): AgencyWeekSchedule {
        val params = BankPointRequestParams(param, null)
        val agencyAndSchedule = load(params)

        return agencyAndSchedule.agencySchedule
    }

    @Throws(NetworkException::class)
    override fun getAgencyPhoneNumbers(param: String): AgencyPhoneNumbers {
        val response = load(BankPointRequestParams(param, null))

        return response.phoneNumbers
    }

    override fun findAgencyServices(agencyId: String): AgencyAndAtmServices{
        val response = load(BankPointRequestParams(agencyId, null))

        return response.agencyAndAtmServices
    }

    override fun validateResponse(response: JsonAtmSummaryResponse,
                                  param: BankPointRequestParams) {
        // Any error code other than the string "0" rejects the response with
        // BankPointNetworkException.
        if (response.erreur != "0") {
            throw BankPointRepository.BankPointNetworkException()
        }
    }

    override fun buildCacheKey(param: BankPointRequestParams): String {
        // Requests for the same identifier map to the same key whatever their second parameter.
        return param.paramBankPointId
    }

    override fun getBankPointSummary(param: BankPointRequestParams): BankPointSummary {
        return load(param).bankPointSummary
    }

    override fun transformResponse(response: JsonAtmSummaryResponse): AgencySummaryAndSchedule {
        // Only the first agency entry is used; an empty agence throws instead of returning a
        // result.
        val agencyResponse = response.agence[0]

        // Both halves null make parseOpeningSlot return null, so Sunday always becomes
        // ClosedDaySchedule.
        val sundaySchedule = buildDaySchedule(Pair(null, null)) //Agency is always closed on sunday
        // Each weekday pairs the public hours with the appointment hours, and buildDaySchedule
        // reads them in that order.
        val mondayHours = Pair(agencyResponse.schedule.lun, agencyResponse.appointmentSchedule.lun)
        val mondaySchedule = buildDaySchedule(mondayHours)
        val tuesdayHours = Pair(agencyResponse.schedule.mar, agencyResponse.appointmentSchedule.mar)
        val tuesdaySchedule = buildDaySchedule(tuesdayHours)
        val wednesdayHours = Pair(agencyResponse.schedule.mer, agencyResponse.appointmentSchedule.mer)
        val wednesdaySchedule = buildDaySchedule(wednesdayHours)
        val thursdayHours = Pair(agencyResponse.schedule.jeu, agencyResponse.appointmentSchedule.jeu)
        val thursdaySchedule = buildDaySchedule(thursdayHours)
        val fridayHours = Pair(agencyResponse.schedule.ven, agencyResponse.appointmentSchedule.ven)
        val fridaySchedule = buildDaySchedule(fridayHours)
        val saturdayHours = Pair(agencyResponse.schedule.sam, agencyResponse.appointmentSchedule.sam)
        val saturdaySchedule = buildDaySchedule(saturdayHours)
        val phoneNumbers = AgencyPhoneNumbers(agencyResponse.phone, agencyResponse.fax)

        val daySchedules = hashMapOf(
                    SUNDAY to sundaySchedule,
                    MONDAY to mondaySchedule,
                    TUESDAY to tuesdaySchedule,
                    WEDNESDAY to wednesdaySchedule,
                    THURSDAY to thursdaySchedule,
                    FRIDAY to fridaySchedule,
                    SATURDAY to saturdaySchedule)

        val agencySchedule = AgencyWeekSchedule(daySchedules)

        // Type "ATM" yields an AtmSummary without a phone or an open flag; any other type yields
        // an AgencySummary.
        val agencySummary: BankPointSummary =
                if (agencyResponse.agencyType == "ATM") {
                    // Latitude and longitude go through toString, so each BigDecimal is built from
                    // the printed text of the value.
                    BankPointSummary.AtmSummary(agencyResponse.agencyId, agencyResponse.name, agencyResponse.services.handicape == "1",
                            agencyResponse.address, agencyResponse.postalCode, agencyResponse.city,
                            Coordinates(BigDecimal(agencyResponse.latitude.toString()), BigDecimal(agencyResponse.longitude.toString())),
                            agencyResponse.distance)

                } else {
                    BankPointSummary.AgencySummary(agencyResponse.agencyId, agencyResponse.name, agencyResponse.services.handicape == "1",
                            agencyResponse.address, agencyResponse.postalCode, agencyResponse.city,
                            agencyResponse.phone,
                            Coordinates(BigDecimal(agencyResponse.latitude.toString()), BigDecimal(agencyResponse.longitude.toString())),
                            agencyResponse.openingStatus.startsWith("Y"),
                            agencyResponse.distance)
                }

        // Each service flag is true only for the exact string "1"; any other value reads as
        // absent.
        val servicesList = AgencyAndAtmServices(
                agencyResponse.services.ouvert_samedi == "1",
                agencyResponse.services.gab_vocale == "1",
                agencyResponse.services.imprimante_libre_service == "1",
                agencyResponse.services.handicape == "1",
                agencyResponse.services.change == "1",
                agencyResponse.services.change_sur_commande == "1",
                agencyResponse.services.coffre_fort == "1",
                agencyResponse.services.zone_express == "1",
                agencyResponse.services.depot_permanent == "1",
                agencyResponse.services.gab == "1",
                agencyResponse.services.espace_libre_service == "1",
                agencyResponse.services.automate_billet == "1",
                agencyResponse.services.automate_cheque == "1",
                agencyResponse.services.acces_expertise == "1",
                agencyResponse.services.conseil_professionnel == "1")


        // isOpen uses the same "Y" prefix test as the agency summary's open flag. todaysDayOfWeek
        // is null when banktime cannot be parsed.
        return AgencySummaryAndSchedule(
                bankPointSummary = agencySummary,
                agencySchedule = agencySchedule,
                todaysDayOfWeek = getWeekday(response),
                phoneNumbers = phoneNumbers,
                isOpen = agencyResponse.openingStatus.startsWith("Y"),
                agencyAndAtmServices = servicesList)

    }

    /**
     * Parses banktime and looks up its day of week, which Calendar numbers from Sunday as 1 to
     * Saturday as 7. A ParseException leaves the result null, and getDaySchedule turns that into
     * an exception.
     */
    fun getWeekday(response: JsonAtmSummaryResponse): Weekday? {
        var weekday: Weekday? = null
        try {
            // A new SimpleDateFormat per call means no instance is shared between calls. The
            // formatter and the Calendar both use the device's default time zone, so the day read
            // back matches the date in the string.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.FRANCE)
            val date = format.parse(response.banktime)
            val calendar = Calendar.getInstance()
            calendar.time = date
            weekday = Weekday.findByIndex(calendar.get(Calendar.DAY_OF_WEEK))
        } catch (ignored: ParseException) {
        }

        return weekday
    }

    /**
     * The break runs from the end of the first range to the start of the second: ["09:00-12:00",
     * "14:00-18:00"] gives 12:00–14:00. Fewer than two ranges give null and ranges after the
     * second are ignored. A malformed time throws, since nothing here catches the parse error.
     */
    fun parseBreakSlot(hours: List<String>?): TimeRange? {
        var slot: TimeRange? = null

        if (hours != null && (hours.size >= 2)) {

            val morningEndBreakTimes = hours[0].split("-".toRegex())
            val afternoonStartBreakTimes = hours[1].split("-".toRegex())

            val startBreakTime = LocalTime.parse(morningEndBreakTimes[1], timeFormatter)
            val endBreakTime = LocalTime.parse(afternoonStartBreakTimes[0], timeFormatter)

            slot = TimeRange(startBreakTime, endBreakTime)
        }
        return slot
    }


    /**
     * With two or more ranges, the slot spans from the start of the first to the end of the
     * second: ["09:00-12:00", "14:00-18:00"] gives 09:00–18:00, and parseBreakSlot covers the gap.
     * A single range such as "08:30-12:00" is used as it is.
     */
    fun parseOpeningSlot(hours: List<String>?): TimeRange? {
        var slot: TimeRange? = null

        if (hours != null) {
            if (hours.size > 1) {
                val morningTimes = hours[0].split("-".toRegex())
                val afternoonTimes = hours[1].split("-".toRegex())

                slot = TimeRange(
                        LocalTime.parse(morningTimes[0], timeFormatter),
                        LocalTime.parse(afternoonTimes[1], timeFormatter)
                )
            } else {
                val morningTimes = hours[0].split("-".toRegex());

                // Only an unparsable time in the single-range case becomes null, which
                // buildDaySchedule reads as a closed day. An empty list fails earlier, at
                // hours[0].
                try {
                    slot = TimeRange(
                            LocalTime.parse(morningTimes[0], timeFormatter),
                            LocalTime.parse(morningTimes[1], timeFormatter)
                    )
                } catch (e: DateTimeParseException) {
                    slot = null
                }
            }
        }

        return slot

    }

    /**
     * The public hours feed both the opening slot and the break slot, while the appointment hours
     * feed only the appointment slot. Without an opening slot the day is closed, even if
     * appointment hours were given.
     */
    fun buildDaySchedule(hours: Pair<List<String>?, List<String>?>): DaySchedule {
        val openSlot = parseOpeningSlot(hours.first)
        val breakSlot = parseBreakSlot(hours.first)
        val appointmentSlot = parseOpeningSlot(hours.second)

        return if (openSlot == null) DaySchedule.ClosedDaySchedule
        else DaySchedule.Open(openSlot, breakSlot, appointmentSlot)
    }
}
