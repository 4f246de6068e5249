/*
 * Converts initialization replies between JSON and KeypassInitializeBnppResponse for Moshi.
 * fromJson reads the object once into three nullable locals. An explicit JSON null throws at once.
 * After endObject, it throws JsonDataException for any field that was never set. toJson writes the
 * three fields in a fixed order and rejects a null value.
 */
package fr.lorveto.android.keypass.enrollment.infrastructure.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class KeypassInitializeBnppResponseJsonAdapter(moshi: Moshi) : JsonAdapter<KeypassInitializeBnppResponse>() {

    /**
     * Index order matters: selectName returns 0, 1 or 2 in this order, and -1 for any other name,
     * which is then skipped along with its value.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("jetonBNPP", "signature", "numTelANRAnonyme")
    /**
     * nonNull makes this adapter throw on a JSON null by itself, so the elvis throws below act as
     * a second guard.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java).nonNull()

    override fun fromJson(reader: JsonReader): KeypassInitializeBnppResponse {
        var jetonBNPP: String? = null
        var signature: String? = null
        var numTelANRAnonyme: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> jetonBNPP = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'jetonBNPP' was null at ${reader.path}")
                1 -> signature = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'signature' was null at ${reader.path}")
                2 -> numTelANRAnonyme = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'numTelANRAnonyme' was null at ${reader.path}")
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Presence is checked only after the whole object is read; a reply such as
        // {"jetonBNPP":"a","signature":"b"} passes the loop and fails on the numTelANRAnonyme
        // check.
        if (jetonBNPP == null) throw JsonDataException("Required property 'jetonBNPP' missing at ${reader.path}")
        if (signature == null) throw JsonDataException("Required property 'signature' missing at ${reader.path}")
        if (numTelANRAnonyme == null) throw JsonDataException("Required property 'numTelANRAnonyme' missing at ${reader.path}")
        return KeypassInitializeBnppResponse(
            jetonBNPP = jetonBNPP,
            signature = signature,
            numTelANRAnonyme = numTelANRAnonyme
        )
    }

    /**
     * A null top-level value throws; each field is written as a non-null string because the data
     * class types require it.
     */
    override fun toJson(writer: JsonWriter, value: KeypassInitializeBnppResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jetonBNPP")
        stringAdapter.toJson(writer, value.jetonBNPP)
        writer.name("signature")
        stringAdapter.toJson(writer, value.signature)
        writer.name("numTelANRAnonyme")
        stringAdapter.toJson(writer, value.numTelANRAnonyme)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KeypassInitializeBnppResponse)"
}
