/*
 * Response payload holding one entry per day of availability, read from the
 * disponibilitesByConseillersV2 key. Unknown JSON keys are ignored, and it extends BaseData.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableslots

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonGetAvailableAdvisorSlotsResponseData(
    @JsonProperty("disponibilitesByConseillersV2")
    val availabilitiesByAdvisors: List<JsonAvailableSlotByDay>
) : BaseData()
