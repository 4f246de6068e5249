/*
 * Writes a Date as a JSON string such as "31/01/2024 10:15", using one shared formatter behind the
 * instance lock.
 */
package fr.lorveto.shared.network.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import fr.lorveto.shared.network.helpers.AmountFormatter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class JsonDateMinuteSerializer extends JsonSerializer<Date> {

    private SimpleDateFormat sdf;

    public JsonDateMinuteSerializer() {
        this.sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", AmountFormatter.LOCALE);
    }

    @Override
    public synchronized void serialize(Date date, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        if (date != null) {
            gen.writeString(sdf.format(date));
        } else {
            // For a null date, writeRaw receives an empty string, so no characters are written for
            // the value.
            gen.writeRaw("");
        }

    }

}
