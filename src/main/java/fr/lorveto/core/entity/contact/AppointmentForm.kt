package fr.lorveto.core.entity.contact

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/*
 * Model (non _immutable_) contenant les informations nécessaires pour la création d'un RDV
 * Mises à jour au fur et à mesure du parcours
 */
@Suppress("LongParameterList")
class AppointmentForm(
    /* Informations impactant la requête */
    var onlineAgencyBranchCode: String? = null,
    var type: String? = null,
    var duration: String? = null,
    var date: LocalDate? = null,
    var comment: String? = null,
    var reason: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var advisorUid: String? = null,
    var time: LocalDateTime? = null,
    var recall: Boolean? = null,
    var recallSms: Boolean? = null,
    var recallMail: Boolean? = null,

    /* Informations uniquement sur l'affichage de l'UI */
    var typeLib: String? = null,
    var readableType: String? = null,
    var readableBranch: String? = null,
    var readableAdvisor: String? = null,
    var readableSubject: String? = null,
    var readableAdvisorFirstName: String? = null,
    var readableAdvisorLastName: String? = null,
    var readableBranchAddress: String? = null,
    var readableBranchPhone: String? = null,
    var readableAdvisorType: String? = null,
    var sendableDate: String? = null,
    var sendableTime: String? = null,
    var recallRadioButtonText: String? = null
) {

    /**
     * Resets everything tied to the chosen slot: date, time, their sendable strings and the
     * advisor fields. Type, duration, reason, comment and contact details stay set, so only the
     * slot choice has to be made again.
     */
    fun clearSchedule() {
        time = null
        date = null
        sendableDate = null
        sendableTime = null
        // The advisor is cleared together with the slot, so after any new date or time the advisor
        // must be picked again before the form is complete.
        advisorUid = null
        readableAdvisor = null
        readableAdvisorFirstName = null
        readableAdvisorLastName = null
    }
}
