/*
 * Reads a slash-separated JSON date such as "31/01/2024" into a Date. Null, empty or unparseable
 * text all give null, so a bad value never raises an error from this class. The single formatter
 * is used only inside the synchronized method.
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

public class JsonSlashDateDeserializer extends JsonDeserializer<Date> {

    private SimpleDateFormat sdf;

    public JsonSlashDateDeserializer() {
        this.sdf = new SimpleDateFormat("dd/MM/yyyy", AmountFormatter.LOCALE);
    }

    @Override
    public synchronized Date deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        String date = jp.getText();
        if (date != null && date.length() > 0) {
            try {
                return sdf.parse(date);
            } catch (ParseException e) {
                // Parse failures map to null here, unlike the other deserializers in this package.
                return null;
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
