/*
 * Jackson serializer that writes a Date as a timestamp string with milliseconds, and writes a raw
 * dash when the date is null. It is synchronized because the shared SimpleDateFormat is not thread
 * safe.
 */
package fr.lorveto.shared.network.serializers

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import fr.lorveto.shared.network.helpers.AmountFormatter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class JsonBigDateSerializer : JsonSerializer<Date>() {

    /**
     * Uses HH, the 24-hour field, and a literal Z; the date is formatted in the formatter's
     * default zone.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", AmountFormatter.LOCALE)

    @Synchronized
    @Throws(IOException::class)
    override fun serialize(date: Date?, generator: JsonGenerator, provider: SerializerProvider) {
        if (date != null) {
            // For example, 14:30 on 5 March 2021 in the default zone is written as
            // "2021-03-05T14:30:00.000Z".
            generator.writeString(sdf.format(date))
        } else {
            // writeRaw emits the dash without quotes, so it is not a JSON string value.
            generator.writeRaw(EMPTY_DATE)
        }

    }

    companion object {

        const val EMPTY_DATE = "-"
    }
}
