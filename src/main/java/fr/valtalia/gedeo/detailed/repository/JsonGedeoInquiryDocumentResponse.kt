/*
 * Document download body: a content type plus the file content as a base64 string, which
 * fetchDocument decodes.
 */
package fr.valtalia.gedeo.detailed.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonGedeoInquiryDocumentResponse(
    @param:JsonProperty("contentType") val contentType: String,
    @param:JsonProperty("data") val data: String
)
