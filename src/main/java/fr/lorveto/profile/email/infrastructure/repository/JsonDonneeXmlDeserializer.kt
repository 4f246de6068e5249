/*
 * Turns the donneeXml value, which arrives as a string holding its own JSON document, into one of
 * the two DonneeXmlResponseSealed forms. The current token's text is parsed with a new
 * ObjectMapper, first as DonneeXmlResponse and then, after any exception, as
 * DonneeXmlResponseWithArray. RestituerDonneesResponse attaches this class through
 * @JsonDeserialize.
 */
package fr.lorveto.profile.email.infrastructure.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.ObjectMapper

@Keep
class JsonDonneeXmlDeserializer : JsonDeserializer<DonneeXmlResponseSealed>() {

    override fun deserialize(
        jsonParser: JsonParser?,
        context: DeserializationContext?,
    ): DonneeXmlResponseSealed? {
        // A null parser yields null instead of an exception.
        return jsonParser?.let {
            return try {
                // Only the current token's text is parsed, so the field must carry JSON inside a
                // string.
                val response = ObjectMapper().readValue(
                    it.text,
                    DonneeXmlResponseSealed.DonneeXmlResponse::class.java
                )
                // Rebuilds the parsed object field by field without changing any value.
                DonneeXmlResponseSealed.DonneeXmlResponse(
                    response.cret,
                    response.lret,
                    response.f158,
                    response.f160,
                    response.listeFam,
                    response.listeValeurs
                )
            } catch (e: Exception) {
                // Falls back to the array form when the single-object form does not parse
                val array = ObjectMapper().readValue(
                    it.text,
                    DonneeXmlResponseSealed.DonneeXmlResponseWithArray::class.java
                )
                // If this second parse also fails, its exception leaves deserialize uncaught.
                DonneeXmlResponseSealed.DonneeXmlResponseWithArray(
                    array.cret,
                    array.lret,
                    array.f158,
                    array.f160,
                    array.listeFam,
                    array.listeValeurs
                )
            }
        }
    }
}
