/*
 * Jackson deserializer that parses "dd/MM/yy" text into a Date. Null, empty text and the dash
 * written for null by serializers in this package all map to null.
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

class JsonSmallDateSlashDeserializer : JsonDeserializer<Date>() {

    private val sdf = SimpleDateFormat("dd/MM/yy", AmountFormatter.LOCALE)

    @Synchronized
    @Throws(IOException::class)
    override fun deserialize(jp: JsonParser, ctxt: DeserializationContext): Date? {
        val date = jp.text
        if (date == null || date.isEmpty() || EMPTY_DATE == date) {
            return null
        }
        try {
            // For example, "05/03/21" gives 5 March 2021. SimpleDateFormat places a two-digit year
            // within the 80 years before and 20 years after the formatter was created.
            return sdf.parse(date)
        } catch (e: ParseException) {
            throw RuntimeException(e)
        }

    }

    companion object {

        private const val EMPTY_DATE = "-"
    }

}
