package fr.lorveto.core.entity.contact

import org.threeten.bp.LocalDate

/**
 * Object contenant les informations de configuration pour la prise de rendez-vous téléphonique
 */
@Suppress("LongParameterList")
data class AppointmentData(
    /**
     * Indique le nombre maximum de rendez-vous possibles dans le futur pour le sujet en cours.
     */
    val nbMaxAppointments: Int,

    /**
     * Indique si l'utilisateur a atteint le nombre maximum de rendez-vous qui lui sont attribués sur le sujet en cours.
     */
    val isMaxAppointmentsReached: Boolean,

    /**
     * Adresse mail de l'utilisateur récupéré
     */
    val mail: String,

    /**
     * Numéro de téléphone de l'utilisateur récupéré
     */
    val phone: String,

    /**
     * Liste des agences que l'utilisateur peut choisir
     */
    val branches: List<Branch>,

    /**
     * Liste des Rendez-Vous que l'utilisateur a déjà pris
     */
    val appointments: List<Appointment>,

    /**
     * Date de départ sur le widget Choix de la date
     */
    val datePickerStartDate: LocalDate,

    /**
     * Date de fin sur le widget Choix de la date
     */
    val datePickerEndDate: LocalDate,

    /**
     * Valeur du branch code pour l'agence en ligne, utilisé pour l'affichage dans l'écran de choix d'agence
     */
    val onlineAgencyBranchCode: String,

    /**
     * Liste des raisons des rendez-vous que l'utilisateur peut choisir
     */
    val reasons: List<AppointmentReason>,

    /**
     * Liste des type de rendez-vous que l'utilisateur peut choisir
     */
    val appointmentDurations: List<AppointmentDuration>
)
