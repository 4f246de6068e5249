/*
 * Jackson model of the whole inquiry list; demands is a non-null list.
 */
package fr.valtalia.gedeo.inquiry.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonGedeoInquiriesResponse(
    val demands: List<JsonGedeoInquiryResponse>
)
