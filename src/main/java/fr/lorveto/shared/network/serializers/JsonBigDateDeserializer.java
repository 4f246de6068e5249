/*
 * Reads a JSON string holding a date, a dash-separated time and a fraction of a second into a
 * Date, and returns null when the text is null or empty. The constructor builds one formatter that
 * every call reuses under the instance lock. A string that still fails to parse leaves as an
 * unchecked exception.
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

/**
 * Parses text like "2024-01-31-10.15.30.123456" with one pattern. Hours use "HH", the 0-23 field,
 * as there is no am/pm marker; fraction digits past the milliseconds are dropped.
 */
public class JsonBigDateDeserializer extends JsonDeserializer<Date> {

    /**
     * Reused by every call on this instance; SimpleDateFormat keeps mutable parse state, which is
     * why deserialize is synchronized.
     */
    private SimpleDateFormat sdf;

    public JsonBigDateDeserializer() {
        this.sdf = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss.SSSSSS", AmountFormatter.LOCALE);
    }

    @Override
    public synchronized Date deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        String date = jp.getText();
        if (date != null && date.length() > 0) {
            try {
                // The regex keeps three fraction digits, so "30.123456" becomes "30.123" and is
                // read as 123 ms; with three or fewer digits nothing matches and the text is left
                // as is.
                return sdf.parse(date.replaceFirst("(\\.\\d{3})\\d+$", "$1"));
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        } else {
            return null;
        }
    }

    @Override
    public boolean isCachable() {
        return false;
    }

}
