/*
 * Converts between java.util.Date values and JSON strings using one DateFormat obtained from
 * UtcDateFormats.create() at construction. Gson calls deserialize and serialize, which delegate to
 * synchronized helpers. The lock is needed because DateFormat instances are not thread-safe and
 * this one is shared by every call.
 */
package net.drarimex.hce.library.config.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import net.drarimex.hce.library.obfuscated.UtcDateFormats;

/**
 * Implements the raw Gson interfaces, so values arrive as Object. serialize casts to Date and
 * throws ClassCastException for anything else.
 */
public class GsonUTCDateAdapter implements JsonDeserializer, JsonSerializer {

    public final DateFormat dateFormat;

    public GsonUTCDateAdapter() {

        dateFormat = UtcDateFormats.create();
    }

    @Override
    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        try {
            return parseDate(json);
        } catch (GsonUTCDateAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    public final synchronized Date parseDate(JsonElement jsonElement) {
        try {
            // The element is read as text. Any ParseException is rethrown as the unchecked
            // JsonParseException, so it propagates out of Gson's fromJson.
            return this.dateFormat.parse(jsonElement.getAsString());
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            return formatDate((Date) src);
        } catch (GsonUTCDateAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    public final synchronized JsonElement formatDate(Date date) {
        try {
            return new JsonPrimitive(this.dateFormat.format(date));
        } catch (GsonUTCDateAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }
}
