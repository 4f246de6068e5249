/*
 * Reads a slash-separated JSON date such as "31/01/2024" into a Date. Null, empty or "-" text
 * gives null, so the marker written for null dates by the slash serializers reads back as null.
 * Any other text the pattern rejects is rethrown as a RuntimeException.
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

public class JsonShortDateSlashDeserializer extends JsonDeserializer<Date> {

    /**
     * The same value as EMPTY_DATE in the serializers here.
     */
    public static final String EMPTY_DATE = "-";
    
    private SimpleDateFormat sdf;
    
    public JsonShortDateSlashDeserializer() {
        this.sdf = new SimpleDateFormat("dd/MM/yyyy", AmountFormatter.LOCALE);
    }
    
    @Override
    public synchronized Date deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        String date = jp.getText();
        // The equals call sits on the constant, which makes the null check order irrelevant to it.
        if(date != null && !date.isEmpty() && !EMPTY_DATE.equals(date)) {
            try {
                return sdf.parse(date);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        } else {
            return null;
        }
    }

}
