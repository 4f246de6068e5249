/*
 * Writes a Date as a month-and-year JSON string such as "01/2024", or the marker "-" when the date
 * is null.
 */
package fr.lorveto.shared.network.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import fr.lorveto.shared.network.helpers.AmountFormatter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class JsonSmallShortDateSerializer extends JsonSerializer<Date> {

    public static final String EMPTY_DATE = "-";

    /**
     * Serves only as a template: serialize formats with a copy of it.
     */
    private SimpleDateFormat sdf;

    public JsonSmallShortDateSerializer() {
        this.sdf = new SimpleDateFormat("MM/yyyy", AmountFormatter.LOCALE);
    }

    @Override
    public void serialize(Date date, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        if (date != null) {
            gen.writeString(((SimpleDateFormat) sdf.clone()).format(date));
        } else {
            // writeRaw emits the dash as-is, without the quotes that writeString would add.
            gen.writeRaw(EMPTY_DATE);
        }

    }

}
