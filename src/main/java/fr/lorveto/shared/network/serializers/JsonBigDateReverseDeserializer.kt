/*
 * Jackson deserializer that parses "dd/MM/yyyy HH:mm" text into a java.util.Date and returns null
 * when the text is null or empty.
 */
package fr.lorveto.shared.network.serializers

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import fr.lorveto.shared.network.helpers.AmountFormatter
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class JsonBigDateReverseDeserializer : JsonDeserializer<Date>() {

    /**
     * SimpleDateFormat is not thread safe, hence the synchronized deserialize; HH is the 24-hour
     * field, e.g. "05/03/2021 14:30".
     */
    private val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm", AmountFormatter.LOCALE)

    @Synchronized
    @Throws(IOException::class)
    override fun deserialize(jp: JsonParser, ctxt: DeserializationContext): Date? {
        val date = jp.text
        var resultParsedDate: Date? = null
        if (date != null && date.isNotEmpty()) {
            try {
                // SimpleDateFormat.parse reads from the start and ignores trailing text, so
                // "05/03/2021 14:30:59" still yields 14:30.
                resultParsedDate = sdf.parse(date)
            } catch (e: ParseException) {
                // The checked ParseException is rethrown unchecked, so a malformed date escapes
                // the deserialize call as a RuntimeException.
                throw RuntimeException(e)
            }

        }
        return resultParsedDate
    }

    /**
     * Reports the instance as not cachable, so Jackson does not keep it for reuse.
     */
    override fun isCachable(): Boolean = false
}
