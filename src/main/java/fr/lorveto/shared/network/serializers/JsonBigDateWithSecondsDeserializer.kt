/*
 * Jackson deserializer that parses ISO zoned date-time text into a threetenbp ZonedDateTime and
 * returns null when the text is null or empty.
 */
package fr.lorveto.shared.network.serializers

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import java.io.IOException
import java.text.ParseException
import org.threeten.bp.ZonedDateTime

class JsonBigDateWithSecondsDeserializer : JsonDeserializer<ZonedDateTime>() {

    @Synchronized
    @Throws(IOException::class)
    override fun deserialize(jp: JsonParser, ctxt: DeserializationContext): ZonedDateTime? {
        val date = jp.text
        var resultParsedDate: ZonedDateTime? = null
        if (date != null && date.isNotEmpty()) {
            try {
                // The text needs an offset or zone, as in "2021-03-05T14:30:00+01:00". Text
                // without one, such as "2021-03-05T14:30:00", is not accepted.
                resultParsedDate = ZonedDateTime.parse(date)
            } catch (e: ParseException) {
                throw RuntimeException(e)
            }

        }
        return resultParsedDate
    }

    override fun isCachable(): Boolean = false

}
