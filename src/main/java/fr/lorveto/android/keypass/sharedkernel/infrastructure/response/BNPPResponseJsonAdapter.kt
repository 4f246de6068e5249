/*
 * Reads and writes BNPPResponse JSON by hand. fromJson matches each object key against a fixed
 * list of names and hands the value to either the string adapter or the payload adapter. toJson
 * writes all three fields in a fixed order. The payload adapter is resolved once, from the first
 * type argument supplied.
 */
package fr.lorveto.android.keypass.sharedkernel.infrastructure.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Type

@Suppress("unused")
class BNPPResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<BNPPResponse<T>>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "codeRetour",
        "message",
        "data"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java
    ).nullSafe()

    /**
     * types[0] is the runtime type of T; an empty array throws when the adapter is built.
     */
    private val nullableTAdapter: JsonAdapter<T?> = moshi.adapter<T>(
        types[0]
    ).nullSafe()

    override fun fromJson(reader: JsonReader): BNPPResponse<T> {
        // Keys absent from the JSON leave their field null, and a repeated key overwrites the
        // earlier value.
        var codeRetour: String? = null
        var message: String? = null
        var data: T? = null

        reader.beginObject()
        while (reader.hasNext()) {
            @Suppress("IfCanBeWhen")
            when (reader.selectName(options)) {
                0 -> codeRetour = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> data = nullableTAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return BNPPResponse(
            codeRetour = codeRetour,
            message = message,
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value: BNPPResponse<T>?) {
        // A null response is rejected here, while null fields inside a response are still written
        // as JSON null by the nullSafe adapters.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("codeRetour")
        nullableStringAdapter.toJson(writer, value.codeRetour)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("data")
        nullableTAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BNPPResponse)"
    }
}
