/*
 * Copies appointment-lookup inputs given under English names into properties with French names and
 * adds a fixed agenceClient flag; the four nullable inputs stay nullable.
 */
package fr.lorveto.bellaren.network.model.bnp.contacts.appointment

class AdvisorAvailabilityConfigurationPOKO (
    codeOnlineHeadOffice: String,
    codeAppointmentType: String,
    codeDuration: String,
    date: String,
    businessCapital: String?,
    businessCapitalType: String?,
    advisorUid: String?,
    codeAgency: String?
) {
    val codeSiege = codeOnlineHeadOffice
    val typeRendezVous = codeAppointmentType
    val fondCommerce = businessCapital
    val typeFondCommerce = businessCapitalType
    val idsConseiller = advisorUid
    val codeAgence = codeAgency
    val duree = codeDuration
    val date = date
    /**
     * Set here rather than passed in, so every instance carries true.
     */
    val agenceClient = true
}
