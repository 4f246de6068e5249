package fr.lorveto.fiabilisationemail.common.getuseremail.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * Deserialize {@link DonneeXmlResponseSealed} because the object can be an array of data or a simple object.
 * Try to parse the object first and if it fails we try to parse as an array.
 */
@Keep
class JsonDonneeXmlDeserializer : JsonDeserializer<DonneeXmlResponseSealed>() {

    override fun deserialize(jp: JsonParser?, ctxt: DeserializationContext?): DonneeXmlResponseSealed? {

        // A null parser gives a null result, leaving donneeXml null.
        return jp?.let {
            try {
                // The single-object shape is tried first. Any exception here falls back to the
                // array shape, and a failure there propagates to the caller.
                ObjectMapper().readValue(jp.text, DonneeXmlResponseSealed.DonneeXmlResponse::class.java)
            } catch (e: Exception) {
                ObjectMapper().readValue(jp.text, DonneeXmlResponseSealed.DonneeXmlResponseWithArray::class.java)
            }
        }
    }
}
