/*
 * Jackson deserializer that parses "MM/yyyy" text into a threetenbp LocalDate on the first day of
 * that month.
 */
package fr.lorveto.shared.network.serializers

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import java.io.IOException
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

class JsonSmallShortLocalDateDeserializer : JsonDeserializer<LocalDate>() {

    private val sdf = DateTimeFormatter.ofPattern("MM/yyyy", Locale.FRANCE)

    @Synchronized
    @Throws(DateTimeParseException::class, IOException::class)
    override fun deserialize(jp: JsonParser, ctxt: DeserializationContext): LocalDate {
        val date = jp.text
        return try {
            // The text is parsed as a YearMonth because it has no day, and atDay(1) fixes the day,
            // so "03/2021" gives 2021-03-01. Empty or malformed text raises
            // DateTimeParseException, which is wrapped below.
            YearMonth.parse(date, sdf).atDay(1)
        } catch (e: DateTimeParseException) {
            throw RuntimeException(e)
        }
    }

    override fun isCachable(): Boolean = false
}
