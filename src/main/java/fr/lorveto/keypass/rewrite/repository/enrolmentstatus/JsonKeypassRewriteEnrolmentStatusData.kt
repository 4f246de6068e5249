/*
 * Payload of the enrolment status reply, binding the JSON keys isEnrole, isMobileActive and
 * nomAppareil to Kotlin properties.
 */
package fr.lorveto.keypass.rewrite.repository.enrolmentstatus

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonKeypassRewriteEnrolmentStatusData(
    @param:JsonProperty(value = "isEnrole") val isEnrolled: Boolean,
    @param:JsonProperty(value = "isMobileActive") val isMobileActive: Boolean,
    @param:JsonProperty(value = "nomAppareil") val deviceName: String?
) : BaseData()
