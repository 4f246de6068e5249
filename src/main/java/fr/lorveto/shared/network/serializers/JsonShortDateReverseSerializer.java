/*
 * Writes a Date as a year-month-day JSON string such as "2024-01-31", or the marker "-" when the
 * date is null. One formatter is shared, so serialize is synchronized.
 */
package fr.lorveto.shared.network.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import fr.lorveto.shared.network.helpers.AmountFormatter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class JsonShortDateReverseSerializer extends JsonSerializer<Date> {

    public static final String EMPTY_DATE = "-";
    
    private SimpleDateFormat sdf;
    
    public JsonShortDateReverseSerializer() {
        this.sdf = new SimpleDateFormat("yyyy-MM-dd", AmountFormatter.LOCALE);
    }
    
    @Override
    public synchronized void serialize(Date date, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        if(date != null) {
            gen.writeString(sdf.format(date));
        } else {
            // writeRaw emits the dash as-is, without the quotes that writeString would add.
            gen.writeRaw(EMPTY_DATE);
        }

    }

}
