/*
 * Converts the enrollment status JSON object to and from BNPPEnrollmentStatus with Moshi. It reads
 * keys by their position in a fixed name list and writes all four keys back in that same order.
 */
package fr.lorveto.android.keypass.unenrollment.infrastructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BNPPEnrollmentStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BNPPEnrollmentStatus>() {

    /**
     * The order of these names sets the indexes 0 to 3 matched in fromJson, so any reordering here
     * must be mirrored there.
     */
    private val options = JsonReader.Options.of(
        "enrole",
        "idAtosStaf",
        "codeRetour",
        "message"
    )

    /**
     * Wrapping with nullSafe lets each field read or write a JSON null, which leaves the property
     * null.
     */
    private val nullableBooleanAdapter = moshi.adapter(Boolean::class.java).nullSafe()
    private val nullableStringAdapter = moshi.adapter(String::class.java).nullSafe()

    /**
     * Absent keys leave their property null. For example, {"enrole":true,"extra":1} gives enrole
     * true and the other three null, and the unknown key is skipped.
     */
    override fun fromJson(reader: JsonReader): BNPPEnrollmentStatus {
        var enrole: Boolean? = null
        var idAtosStaf: String? = null
        var codeRetour: String? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> enrole = nullableBooleanAdapter.fromJson(reader)
                1 -> idAtosStaf = nullableStringAdapter.fromJson(reader)
                2 -> codeRetour = nullableStringAdapter.fromJson(reader)
                3 -> message = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BNPPEnrollmentStatus(
            enrole = enrole,
            idAtosStaf = idAtosStaf,
            codeRetour = codeRetour,
            message = message
        )
    }

    /**
     * All four keys are always written, and a null property is written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: BNPPEnrollmentStatus?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("enrole")
        nullableBooleanAdapter.toJson(writer, value.enrole)
        writer.name("idAtosStaf")
        nullableStringAdapter.toJson(writer, value.idAtosStaf)
        writer.name("codeRetour")
        nullableStringAdapter.toJson(writer, value.codeRetour)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BNPPEnrollmentStatus)"
}
