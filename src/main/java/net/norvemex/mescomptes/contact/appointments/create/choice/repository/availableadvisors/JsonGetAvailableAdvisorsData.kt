/*
 * Jackson model of the response data block, holding the advisor list under listeConseillers;
 * transformResponse treats an empty list as Loading instead of Success.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableadvisors

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonGetAvailableAdvisorsData(
    @JsonProperty("listeConseillers") val advisors: List<JsonAvailableAdvisor>
) : BaseData()
