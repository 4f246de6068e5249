/*
 * Reads a day, month, year and minute-precision time from a JSON string, accepting either
 * "31/01/2024 10:15" or "31/01/2024 10h15". The colon pattern is tried first and the "h" pattern
 * only after it fails. Null or empty text gives null. Both formatters sit behind the instance
 * lock.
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

public class JsonDateMinuteDeserializer extends JsonDeserializer<Date> {

    private SimpleDateFormat sdf;
    private SimpleDateFormat sdfNext;

    public JsonDateMinuteDeserializer() {
        // First choice, matching the output of JsonDateMinuteSerializer.
        this.sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", AmountFormatter.LOCALE);
        // The quoted 'h' is a literal letter between hours and minutes.
        this.sdfNext = new SimpleDateFormat("dd/MM/yyyy HH'h'mm", AmountFormatter.LOCALE);
    }

    @Override
    public synchronized Date deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        String date = jp.getText();
        if (date != null && date.length() > 0) {
            try {
                return sdf.parse(date);
            } catch (ParseException e) {
                try {
                    return sdfNext.parse(date);
                } catch (ParseException f) {
                    // Reached only when neither pattern parses; the exception wraps the first
                    // formatter's ParseException.
                    throw new RuntimeException(e);
                }
            }
        } else {
            return null;
        }
    }

}
