/*
 * Request body for appointment creation, which Jackson maps to and from the JSON names given in
 * each JsonProperty.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCreateAppointmentRequest(
  @param:JsonProperty("codeSiege") val codeHeadOffice: String,
  @param:JsonProperty("typeRendezVous") val appointmentType: String,
  @param:JsonProperty("date") val date: String,
  @param:JsonProperty("duree") val duration: String,
  @param:JsonProperty("commentaire") val comment: String?,
  @param:JsonProperty("codeMotif") val reasonCode: String,
  @param:JsonProperty("email") val email: String,
  @param:JsonProperty("telephone") val phoneNumber: String,
  @param:JsonProperty("uid") val advisorUid: String,
  @param:JsonProperty("heureDebut") val startHour: String,
  @param:JsonProperty("indicateurRappel") val shouldRecall: Boolean? = false,
  @param:JsonProperty("indicateurTel") val recallSMS: Boolean? = false,
  @param:JsonProperty("indicateurEmail") val recallEmail: Boolean? = false,
  @param:JsonProperty("agenceClient") val clientAgency: Boolean? = true,
  @param:JsonProperty("origine") val origin: Int? = 66,
  @param:JsonProperty("indicatifPays") val countryPrefix: String
)
