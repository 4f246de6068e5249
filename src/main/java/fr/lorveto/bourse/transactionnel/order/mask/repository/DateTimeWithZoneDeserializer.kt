/*
 * Reads a JSON date-time string into a LocalDateTime, keeping the written clock fields; no zone
 * conversion happens.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import org.threeten.bp.LocalDateTime

@Keep
/**
 * Parses the date-time text after dropping a trailing "Z".
 */
class DateTimeWithZoneDeserializer : JsonDeserializer<LocalDateTime>() {

    override fun deserialize(p: JsonParser, ctxt: DeserializationContext?): LocalDateTime {
        val node = p.text
        // Text without a trailing Z passes through unchanged; any other offset, such as +01:00,
        // remains and makes parse throw.
        val dateTime = node.removeSuffix("Z")
        return LocalDateTime.parse(dateTime)
    }

}
