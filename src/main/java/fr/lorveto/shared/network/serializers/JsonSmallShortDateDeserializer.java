/*
 * Reads a month-and-year JSON string such as "01/2024" into a Date. Null or empty text gives null,
 * and unparseable text is rethrown as a RuntimeException.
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

public class JsonSmallShortDateDeserializer extends JsonDeserializer<Date> {

    private SimpleDateFormat sdf;

    public JsonSmallShortDateDeserializer() {
        // With no day field, "01/2024" parses to 1 January 2024 at 00:00 in the JVM default time
        // zone.
        this.sdf = new SimpleDateFormat("MM/yyyy", AmountFormatter.LOCALE);
    }

    @Override
    public synchronized Date deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        String date = jp.getText();
        if (date == null || date.isEmpty()) {
            return null;
        }
        try {
            return sdf.parse(date);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean isCachable() {
        // Returns false, so this deserializer does not ask Jackson to keep the instance in its
        // cache.
        return false;
    }

}
