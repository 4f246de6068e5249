/*
 * Turns the appointments JSON response into an AppointmentData for the app, after rejecting
 * responses that lack the required limits or the online seat code and clients who are not
 * eligible. createAppointment stores a label map and then calls load(Unit); transformResponse
 * stores the response data in a field before building the result. The private helpers read both
 * fields, so appointmentsConstants must be set before transformResponse runs, and appointmentData
 * before any lookup helper. Labels go through translate, so any key missing from the map shows as
 * the raw key.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.contact.AdvisorComplete
import fr.lorveto.core.entity.contact.Appointment
import fr.lorveto.core.entity.contact.AppointmentData
import fr.lorveto.core.entity.contact.AppointmentDuration
import fr.lorveto.core.entity.contact.AppointmentReason
import fr.lorveto.core.entity.contact.AppointmentType
import fr.lorveto.core.entity.contact.Branch
import fr.lorveto.core.repository.contact.AppointmentRepository
import fr.lorveto.core.repository.contact.ContactRetrievalException
import fr.lorveto.core.repository.contact.ContactSyncException
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.Conseiller
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.DureeRDV
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.JsonAppointmentsData
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.JsonAppointmentsResponse
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.ListeRdv
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.Motif
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.TypeRendezVous
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.TypesRendezVous
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.session.SessionStore
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import kotlin.math.abs

class AppointmentRepository2 constructor(
    dataSource: DataSource<Unit, JsonAppointmentsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    val sessionRepository: SessionStore

) : ResponseRepository<Unit, JsonAppointmentsResponse, AppointmentData>(dataSource, cacheManager, exceptionLogger), AppointmentRepository {

    /**
     * Maps label keys from the response to display text; it is filled only by createAppointment.
     */
    private lateinit var appointmentsConstants: HashMap<String,String>
    private lateinit var appointmentData: JsonAppointmentsData
    /**
     * The date picker ends this many days after today (today plus 42); nothing shown here changes
     * it.
     */
    private var datePickerNbDays = 42L

    /**
     * Configuration problems raise ContactSyncException before any eligibility check, so a
     * response with both problems reports the sync error.
     */
    override fun transformResponse(response: JsonAppointmentsResponse): AppointmentData {
        appointmentData = response.data

        // The nullable day counts fail only when they are exactly 0; a null count passes.
        if (appointmentData.nombreMaxRdv == 0 ||
            appointmentData.nombreJoursFuturs?.equals(0) == true ||
            appointmentData.nombreJoursPasse?.equals(0) == true ||
            appointmentData.codeSiegeEnLigne.isEmpty()
        ) {
            throw ContactSyncException()
        }

        // The client is rejected when not eligible or when the indicator equals 1; a null
        // indicator passes.
        if (!appointmentData.client.indEligibilite || appointmentData.indicateur?.equals(1) == true) {
            throw ContactRetrievalException()
        }


        // isMaxAppointmentsReached uses >=, so 3 existing appointments with a maximum of 3 gives
        // true.
        return AppointmentData(
            nbMaxAppointments = appointmentData.nombreMaxRdv,
            isMaxAppointmentsReached = appointmentData.listeRdv.size >= appointmentData.nombreMaxRdv,
            mail = appointmentData.client.email ?: "",
            phone = appointmentData.client.telephone ?: "",
            branches = appointmentData.listeAgences.map {
                // A branch is online only when its code is in codesAgenceEnLigne; a null list
                // makes every branch offline.
                Branch(
                    code = it.code,
                    name = it.nom,
                    address = it.adresse,
                    default = it.defaut,
                    appointmentTypes = toAppointmentTypes(it.typeRendezVous),
                    fondCommerce = it.fondCommerce,
                    typeFondCom = it.typeFondCom,
                    idsConseiller = it.idsConseiller,
                    codeAgency = it.codeAgence,
                    isOnLineAgency = appointmentData.codesAgenceEnLigne?.contains(it.code) ?: false
                )
            },
            appointments = appointmentData.listeRdv.map {
                toAppointment(it)
            },
            datePickerStartDate = LocalDate.now(),
            datePickerEndDate = LocalDate.now().plusDays(datePickerNbDays),
            onlineAgencyBranchCode = appointmentData.codeSiegeEnLigne,
            reasons = toReasons(appointmentData.motifs),
            appointmentDurations = toDurations(appointmentData.dureeRdv)
        )
    }

    /**
     * Drops the cached response under the shared key.
     */
    override fun reset() {
        cacheManager.remove(cacheKey)
    }

    /**
     * The key ignores the parameter, so only one response is ever cached.
     */
    override fun buildCacheKey(param: Unit) = cacheKey

    /**
     * The constants are stored before load so that the label helpers can read them during the
     * transform.
     */
    override fun createAppointment(appointmentsConstants: HashMap<String, String>): AppointmentData {
        this.appointmentsConstants = appointmentsConstants
        return load(Unit)
    }

    private fun toAdvisor(conseiller: Conseiller): AdvisorComplete {
        return AdvisorComplete(conseiller.nom,conseiller.prenom,conseiller.uid)
    }

    private fun toAppointment(rdv: ListeRdv): Appointment {

        val date = parseDate(rdv)
        val start = parseStartTime(rdv, date)
        val end = computeEndTime(rdv, start)
        // The day gap is absolute, so an appointment 3 days ago and one in 3 days both give 3.
        val diffDays = abs(LocalDate.now().until(date, ChronoUnit.DAYS).toInt())

        return Appointment(
            id = rdv.idRdv,
            advisor = toAdvisor(rdv.conseiller),
            branch = Branch(rdv.agence.codeAgence,rdv.agence.nom,rdv.agence.adresse ?: "", appointmentTypes = null, isOnLineAgency = false),
            startTime = start,
            endTime = end,
            title = getAppointmentLabel(rdv.codeType, rdv.agence.codeAgence),
            subject = getMotifLabel(rdv),
            phone = rdv.telephone ?: "",
            daysBetweenAppointmentAndNow = diffDays
        )
    }

    private fun getAppointmentLabel(codeType: Int, branchCode: String): String {
        // Code type 2 gives the phone label even for the webcam branch code; the webcam check
        // applies only to other types.
        if (codeType == 2) {
            return translate("app.rdv.label.rendez.vous.tel")
        } else if (branchCode == WEBCAM_SPECIFIC_CODE_AGENCE) {
            return translate("app.rdv.label.rendez.vous.webcam")
        }
        return translate(applyVisioOverride("app.rdv.label.rendez.vous.agence"))
    }

    private fun getMotifLabel(rdv: ListeRdv) : String {
        val motif = findMotifByCode(rdv.codeMotif)
        // An unknown motif code, or a label with no entry in the constants, gives an empty string
        // rather than the key.
        return motif?.libelle?.let { appointmentsConstants[it] } ?: ""
    }

    //visio/agence
    private fun applyVisioOverride(label: String) : String {
        // Only the agency label changes, and only while the session is logged in.
        if (sessionRepository.isLoggedIn && label == "app.rdv.label.rendez.vous.agence") {
            return "app.rdv.label.rendez.vous.visio"
        }
        return label
    }

    /**
     * Falls back to the key itself when no translation exists.
     */
    private fun translate(label: String) = appointmentsConstants[label] ?: label

    private fun computeEndTime(rdv: ListeRdv, start: LocalDateTime) : LocalDateTime {

        val type = findTypeByCode(rdv.codeType)
        // A type whose default duration is the phone key lasts 30 minutes, so 10:00 ends at 10:30;
        // any other type, or no matching type, lasts one hour and ends at 11:00.
        if (type?.dureeParDefaut == APPOINTMENT_DURATION_TEL) return start.plusMinutes(30)

        return start.plusHours(1)
    }

    // 1. Extract date
    private fun parseDate(rdv: ListeRdv): LocalDate {
        val dateFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        // Expects day/month/four-digit year; other formats make LocalDate.parse throw.
        return LocalDate.parse(rdv.date, dateFormatter)
    }

    // 2. Extract time
    private fun parseStartTime(rdv: ListeRdv, date: LocalDate): LocalDateTime {
        val timeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")
        // Expects 24-hour time with seconds, combined with the date already parsed.
        return LocalTime.parse(rdv.heure, timeFormatter).atDate(date)
    }

    private fun toAppointmentTypes(list: List<TypeRendezVous>) = list.map {
        // The global type is matched by its label against this branch type's type string; with no
        // match, the label and the duration key fall back to empty values.
        val type = findMatchingType(appointmentData.typesRendezVous, it)
        AppointmentType(it.id,
           it.code,
           translate(applyVisioOverride(it.type)),
           it.code.toString(),
            it.codeDuree,
           type?.libelle ?: "",
            translate(type?.dureeParDefaut ?: "")
        )
    }

    private fun findMotifByCode(code: String) = appointmentData.motifs.find { it.code == code }

    /**
     * A null code matches no type, so computeEndTime then uses one hour.
     */
    private fun findTypeByCode(code: Int?) = appointmentData.typesRendezVous.find { it.codeType.toInt() == code }

    private fun toReasons(list: List<Motif>) = list.map {
        AppointmentReason(
            order = it.ordre,
            code = it.code,
            lib = it.libelle,
            transformedLib = translate(it.libelle)
        )
    }

    /**
     * A missing duration list gives an empty list rather than null.
     */
    private fun toDurations(list: List<DureeRDV>?) = list?.map {
        AppointmentDuration(it.code, it.dureeenminutes)
    } ?: emptyList()

    /**
     * Returns the first entry whose label matches, or null.
     */
    private fun findMatchingType(list: List<TypesRendezVous>, current: TypeRendezVous) = list.find { it.libelle == current.type }


    companion object {
        /**
         * This key is public, so code outside the class can address the same cache entry.
         */
        val cacheKey = "RDVList"
        private const val WEBCAM_SPECIFIC_CODE_AGENCE = "02842"

        private const val APPOINTMENT_DURATION_TEL = "app.rdv.label.duree.rendez.vous.tel"
    }

}
