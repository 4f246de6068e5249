/*
 * Reads JSON values as BigDecimal, mapping blank text, "null" text and JSON null to zero.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import java.math.BigDecimal

class JsonBigDecimalDeserializer : JsonDeserializer<BigDecimal>() {
    override fun deserialize(parser: JsonParser, ctxt: DeserializationContext?): BigDecimal =
        if (parser.text.isBlank() || parser.text.equals("null", ignoreCase = true))
            BigDecimal.ZERO
        else BigDecimal(parser.text)

    /**
     * A literal JSON null also yields zero.
     */
    override fun getNullValue(ctxt: DeserializationContext?): BigDecimal = BigDecimal.ZERO
}
