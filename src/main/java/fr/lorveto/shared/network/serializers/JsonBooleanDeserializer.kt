/*
 * Jackson deserializer that maps the token text "1" to true. Any other text, such as "true" or
 * "0", and a null parser or null text all give false.
 */
package fr.lorveto.shared.network.serializers

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import java.io.IOException

class JsonBooleanDeserializer : JsonDeserializer<Boolean>() {

    @Synchronized
    @Throws(IOException::class)
    override fun deserialize(parser: JsonParser?, ctxt: DeserializationContext?): Boolean
            = parser != null && parser.text != null && parser.text ==  "1"

}
