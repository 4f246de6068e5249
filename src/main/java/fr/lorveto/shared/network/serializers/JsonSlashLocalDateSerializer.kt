/*
 * Jackson serializer that writes a LocalDate as a "dd/MM/yyyy" JSON string, or as a raw unquoted
 * dash for null.
 */
package fr.lorveto.shared.network.serializers

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import java.io.IOException
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class JsonSlashLocalDateSerializer : JsonSerializer<LocalDate>() {

    companion object {
        private const val EMPTY_DATE = "-"
    }

    @Throws(IOException::class)
    override fun serialize(date: LocalDate?, generator: JsonGenerator, provider: SerializerProvider) {
        when (date) {
            null -> generator.writeRaw(EMPTY_DATE)
            else -> generator.writeString(date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.FRANCE)))
        }
    }
}
