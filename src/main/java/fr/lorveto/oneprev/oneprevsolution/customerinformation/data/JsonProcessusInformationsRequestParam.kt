/*
 * Carries nullable process context for a request, with a nested agency address.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonAutoDetect

/**
 * Jackson uses the fields directly and ignores getters, so JSON keys match the property names.
 */
@Keep
@JsonAutoDetect(
    fieldVisibility = JsonAutoDetect.Visibility.ANY,
    getterVisibility = JsonAutoDetect.Visibility.NONE
)
data class JsonProcessusInformationsRequestParam(
    val journeyId: String?,
    val channel: String?,
    val media: String?,
    val agentId: String?,
    val uotmf: String?,
    val uoCustomer: String?,
    val agencyAdresse: JsonAgencyAdresse?
)
