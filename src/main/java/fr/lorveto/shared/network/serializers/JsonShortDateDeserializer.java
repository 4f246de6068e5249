/*
 * Reads a day-month-year JSON string such as "31-01-2024" into a Date at midnight in the JVM
 * default time zone. Null or empty text gives null, and text the pattern rejects leaves as an
 * unchecked exception. Calls are serialized on the instance because the formatter is shared.
 */
package fr.lorveto.shared.network.serializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import fr.lorveto.shared.network.helpers.AmountFormatter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class JsonShortDateDeserializer extends JsonDeserializer<Date> {

    private SimpleDateFormat sdf;

    public JsonShortDateDeserializer() {
        this.sdf = new SimpleDateFormat("dd-MM-yyyy", AmountFormatter.LOCALE);
    }

    @Override
    public synchronized Date deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        String date = jp.getText();
        if (date != null && date.length() > 0) {
            try {
                return sdf.parse(date);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        } else {
            return null;
        }
    }

    @Override
    public boolean isCachable() {
        // Returns false, so this deserializer does not ask Jackson to keep the instance in its
        // cache.
        return false;
    }

}
