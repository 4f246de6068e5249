/*
 * Jackson deserializer that parses year-then-month "yyyy/MM" text into a Date and returns null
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

class JsonSmallShortDateReverseDeserializer : JsonDeserializer<Date>() {

    private val sdf = SimpleDateFormat("yyyy/MM", AmountFormatter.LOCALE)

    @Synchronized
    @Throws(IOException::class)
    override fun deserialize(jsonParser: JsonParser, context: DeserializationContext): Date? {
        val date = jsonParser.text
        var resultParsedDate: Date? = null
        if (date != null && date.isNotEmpty()) {
            try {
                // The missing day and time fields take their defaults, so "2021/03" gives 1 March
                // 2021 at midnight in the formatter's default zone.
                resultParsedDate = sdf.parse(date)
            } catch (e: ParseException) {
                // The checked ParseException is rethrown unchecked, so a malformed value escapes
                // the deserialize call.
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
