/*
 * Jackson serializer that writes a Date as "yyyy-MM-dd'T'HH:mm:ss.SSS" with no zone marker, and
 * writes a raw dash for null.
 */
package fr.lorveto.shared.network.serializers

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import fr.lorveto.shared.network.helpers.AmountFormatter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class JsonBigDateWithSecondsSerializer : JsonSerializer<Date>() {

    private val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", AmountFormatter.LOCALE)
    /**
     * This is a public instance property, unlike the constant held in JsonBigDateSerializer's
     * companion object.
     */
    val EMPTY_DATE = "-"

    @Synchronized
    @Throws(IOException::class)
    override fun serialize(date: Date?, generator: JsonGenerator, provider: SerializerProvider) {
        if (date != null) {
            // For example, 14:30 on 5 March 2021 in the default zone becomes
            // "2021-03-05T14:30:00.000".
            generator.writeString(sdf.format(date))
        } else {
            generator.writeRaw(EMPTY_DATE)
        }

    }
}
