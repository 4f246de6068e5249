/*
 * Jackson deserializer that parses "dd/MM/yyyy" text into a threetenbp LocalDate. Unlike the Date
 * deserializers here, it has no branch for empty text.
 */
package fr.lorveto.shared.network.serializers

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import java.io.IOException
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

class JsonSlashLocalDateDeserializer : JsonDeserializer<LocalDate>() {

    private val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.FRANCE)

    @Synchronized
    @Throws(DateTimeParseException::class, IOException::class)
    override fun deserialize(jp: JsonParser, ctxt: DeserializationContext): LocalDate {
        return try {
            // For example, "05/03/2021" gives 5 March 2021. Empty or malformed text raises
            // DateTimeParseException, which is rethrown wrapped in a RuntimeException.
            LocalDate.parse(jp.text, formatter)
        } catch (e: DateTimeParseException) {
            throw RuntimeException(e)
        }
    }

    override fun isCachable(): Boolean = false
}
