/*
 * Moshi adapter that reads and writes JsonPointOfInterest by hand. fromJson reads the object key
 * by key into local variables, skipping unknown keys. It rejects a null or absent id, code or nom,
 * and lets lat and lng be null or missing. toJson writes the same five keys in a fixed order.
 */
package fr.lorveto.atmfinder.agencies.infrastructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonPointOfInterestJsonAdapter(moshi: Moshi) : JsonAdapter<JsonPointOfInterest>() {
    /**
     * The position of each name is the index that selectName returns, so 0 is id and 4 is lng.
     * Reordering this list without the when branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "nom", "lat", "lng")
    private val nullableStringAdapter: JsonAdapter<String?>
    private val stringAdapter: JsonAdapter<String>
    
    init {
        // Both adapters come from the same String type. Nullability is enforced only by the
        // explicit null checks in fromJson, not by the adapters.
        val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
        val string: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lat")
        this.stringAdapter = stringAdapter
        this.nullableStringAdapter = string
    }
    
    override fun fromJson(reader: JsonReader): JsonPointOfInterest {
        var id: String? = null
        var code: String? = null
        var name: String? = null
        var latitude: String? = null
        var longitude: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a key not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key and its whole value are skipped, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, since each branch simply
                    // reassigns its variable.
                    id = stringAdapter.fromJson(reader)
                    
                    // An explicit JSON null for a required field fails at once with
                    // unexpectedNull, pointing at the current reader position.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                    
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    
                    if (name == null) {
                        throw Util.unexpectedNull("nom", "nom", reader)
                    }
                }
                // Coordinates may be null or absent. They stay null here, and AgenciesRepository
                // rejects such entries later.
                3 -> latitude = nullableStringAdapter.fromJson(reader)
                4 -> longitude = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // These checks run after the object is closed and catch required keys that never appeared.
        // For example, {"code":"1","nom":"A"} fails with missingProperty for id.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (code == null) {
            throw Util.missingProperty("code", "code", reader)
        }
        if (name == null) {
            throw Util.missingProperty("nom", "nom", reader)
        }
        return JsonPointOfInterest(id, code, name, latitude, longitude)
    }
    
    override fun toJson(writer: JsonWriter, nullable: JsonPointOfInterest?) {
        if (nullable == null) {
            // A null value is refused here; callers that need nulls wrap the adapter with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, nullable.id)
        writer.name("code")
        stringAdapter.toJson(writer, nullable.code)
        writer.name("nom")
        stringAdapter.toJson(writer, nullable.name)
        writer.name("lat")
        nullableStringAdapter.toJson(writer, nullable.latitude)
        writer.name("lng")
        nullableStringAdapter.toJson(writer, nullable.longitude)
        writer.endObject()
    }
    
    /**
     * The capacity 41 is the exact length of the result: 21 characters for the prefix, 19 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("JsonPointOfInterest")
        append(')')
    }
}
