/*
 * Holds the enrolment status payload, mapping the JSON keys "isEnrole", "isMobileActive" and
 * "nomAppareil". @Keep stops shrinking from removing the class that Jackson fills by reflection.
 */
package fr.lorveto.shared.keypass.enrolmentStatus.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@Keep
data class JsonKeyPassEnrolmentStatusData(
    @JsonProperty("isEnrole") val isEnrolled: Boolean,
    @JsonProperty(
        "isMobileActive"
    ) val isMobileActive: Boolean,
    @JsonProperty("nomAppareil") val deviceName: String?
) : BaseData()
