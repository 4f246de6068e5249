package fr.lorveto.core.entity.contact

/**
 * Configuration used to get the slots of availabilities
 * for the current advisor and the others.
 *
 * @property codeOnlineHeadOffice the code of the online head office
 * @property codeAppointmentType the appointment type code
 * @property codeDuration the duration
 * @property date the desired date
 * @property businessCapital the capital
 * @property businessCapitalType the capital type
 * @property advisorUid the uid of the advisor
 * @property codeAgency the agency code
 */
data class AdvisorAvailabilityConfiguration(
        val codeOnlineHeadOffice: String,
        val codeAppointmentType: String,
        val codeDuration: String,
        val date: String,
        val businessCapital: String?,
        val businessCapitalType: String?,
        val advisorUid: String?,
        val codeAgency: String?
)
