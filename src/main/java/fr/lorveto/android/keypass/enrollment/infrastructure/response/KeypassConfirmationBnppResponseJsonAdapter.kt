/*
 * Converts confirmation replies between JSON and KeypassConfirmationBnppResponse for Moshi.
 * fromJson walks the object once, matching each name against a fixed options table and leaving
 * absent or null fields as null, so an empty object {} yields both fields null. toJson writes both
 * fields in a fixed order and emits JSON null for a null field.
 */
package fr.lorveto.android.keypass.enrollment.infrastructure.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class KeypassConfirmationBnppResponseJsonAdapter(moshi: Moshi) : JsonAdapter<KeypassConfirmationBnppResponse>() {

    /**
     * The name order fixes the indices that selectName returns: 0 is codeRetour and 1 is message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("codeRetour", "message")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java).nullSafe()

    override fun fromJson(reader: JsonReader): KeypassConfirmationBnppResponse {
        var codeRetour: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name returns -1, and its name and value are skipped, so extra fields do
            // not stop parsing.
            when (reader.selectName(options)) {
                0 -> codeRetour = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return KeypassConfirmationBnppResponse(codeRetour = codeRetour, message = message)
    }

    /**
     * Only a null top-level value is rejected here; the fields themselves may still be null.
     */
    override fun toJson(writer: JsonWriter, value: KeypassConfirmationBnppResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("codeRetour")
        nullableStringAdapter.toJson(writer, value.codeRetour)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KeypassConfirmationBnppResponse)"
}
