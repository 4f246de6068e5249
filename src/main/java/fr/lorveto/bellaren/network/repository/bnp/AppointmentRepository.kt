/*
 * Loads advisor availability for a configuration and turns each day of the reply into an
 * AdvisorAvailability. fetchContacts passes the configuration to load, which hands the reply to
 * transformResponse. For each day, the private helpers build two flags and four lists of dated
 * slots. These come from the morning and afternoon lists of the user's own advisors and of other
 * advisors. The cache key combines the configuration's date string and its appointment type code.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.contact.AdvisorAvailability
import fr.lorveto.core.entity.contact.AdvisorAvailabilityConfiguration
import fr.lorveto.core.entity.contact.AdvisorComplete
import fr.lorveto.core.entity.contact.AdvisorSlot
import fr.lorveto.core.repository.contact.ContactListRepository
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.Conseiller
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.advisoravailability.AdvisorTimeSlot
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.advisoravailability.AppointmentsAdvisorAvailabilityResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.helpers.DateHelper
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

class AppointmentRepository(
    dataSource: DataSource<AdvisorAvailabilityConfiguration, AppointmentsAdvisorAvailabilityResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<AdvisorAvailabilityConfiguration, AppointmentsAdvisorAvailabilityResponse, List<AdvisorAvailability>>(
    dataSource,
    cacheManager,
    exceptionLogger
), ContactListRepository {

    companion object {
        /**
         * Example: buildKey("D", "T") gives "DispoConseiller_D_T", so two configurations with the
         * same date and type share one key.
         */
        fun buildKey(date: String, codeAppointmentType: String): String = "DispoConseiller_${date}_$codeAppointmentType"
    }

    @Throws(BnpNetworkException::class)
    override fun fetchContacts(config: AdvisorAvailabilityConfiguration): List<AdvisorAvailability> {
        return load(config)
    }

    @Throws(BnpNetworkException::class)
    override fun transformResponse(response: AppointmentsAdvisorAvailabilityResponse): List<AdvisorAvailability> {
        // One AdvisorAvailability is produced per listed day, in the reply's order; an empty day
        // list gives an empty result.
        return response.data.listeDisponibilites.map {
            val date = DateHelper.parseDate(it.date)
            // A flag is true only when some morning or afternoon slot has a non-empty advisor
            // list. A slot with an empty list still survives toTimeSlots, so a slot list can be
            // non-empty while its flag is false.
            val hasSlotsOfMyAdvisors = hasAdvisors(it.conseillersMatin) || hasAdvisors(it.conseillersApresMidi)
            val hasSlotsOfOtherAdvisors = hasAdvisors(it.autresConseillersMatin) || hasAdvisors(it.autresConseillersApresMidi)
            val amSlotsOfMyAdvisors = it.conseillersMatin.toTimeSlots(date)
            val pmSlotsOfMyAdvisors = it.conseillersApresMidi.toTimeSlots(date)
            val amSlotsOfOtherAdvisors = it.autresConseillersMatin.toTimeSlots(date)
            val pmSlotsOfOtherAdvisors = it.autresConseillersApresMidi.toTimeSlots(date)
            AdvisorAvailability(
                it.nombreConseillers,
                it.nombreAutresConseillers,
                date,
                hasSlotsOfMyAdvisors,
                hasSlotsOfOtherAdvisors,
                amSlotsOfMyAdvisors,
                pmSlotsOfMyAdvisors,
                amSlotsOfOtherAdvisors,
                pmSlotsOfOtherAdvisors
            )
        }
    }

    override fun buildCacheKey(param: AdvisorAvailabilityConfiguration): String? {
        return buildKey(param.date, param.codeAppointmentType)
    }

    private fun hasAdvisors(availabilities: List<AdvisorTimeSlot>?): Boolean {
        // A null list gives false, and slots whose advisor list is null or empty do not count.
        return availabilities?.any { !it.conseillers.isNullOrEmpty() } ?: false
    }

    private fun List<AdvisorTimeSlot>?.toTimeSlots(date: LocalDate): List<AdvisorSlot> {
        // Slots with a null advisor list are dropped, empty lists are kept, and a null input gives
        // an empty list. Each hour must match HH:mm: "09:30" on the parsed day gives 09:30 on that
        // date, while "9h30" makes parse throw.
        return this?.filter { it.conseillers != null }?.map {
            AdvisorSlot(
                LocalTime.parse(
                    it.heure,
                    DateTimeFormatter.ofPattern("HH:mm")
                ).atDate(date),
                it.conseillers.toAdvisors()
            )
        } ?: emptyList()
    }

    /**
     * A null list stays null; otherwise each advisor's last name, first name and uid are copied in
     * order.
     */
    private fun List<Conseiller>?.toAdvisors(): List<AdvisorComplete>? {
        return this?.map {
            AdvisorComplete(it.nom, it.prenom, it.uid)
        }
    }
}
