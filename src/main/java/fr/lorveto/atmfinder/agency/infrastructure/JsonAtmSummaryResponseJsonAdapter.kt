/*
 * Reads and writes the ATM summary response JSON by hand with Moshi, mapping the four keys erreur,
 * intitule, agence and banktime. Reading walks the object once and matches each name against a
 * fixed options table. It delegates values to a shared string adapter or to a list-of-agencies
 * adapter and skips unknown keys. All four fields are required and non-null, and writing emits
 * them in the same fixed order.
 */
package fr.lorveto.atmfinder.agency.infrastructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JsonAtmSummaryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JsonAtmSummaryResponse>() {
    /**
     * The index of each name here is the branch number used in fromJson, so the two must stay in
     * the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("erreur", "intitule", "agence", "banktime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "erreur")

    private val listOfJsonAgencyAdapter: JsonAdapter<List<JsonAgency>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            JsonAgency::class.java), emptySet(), "agence")

    override fun fromJson(reader: JsonReader): JsonAtmSummaryResponse {
        reader.beginObject()
        var erreur: String? = null
        var intitule: String? = null
        var agence: List<JsonAgency>? = null
        var banktime: String? = null
        while (reader.hasNext()) {
            // selectName returns the matched index or -1; a repeated key simply overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails immediately, unlike a missing key, which is only
                    // caught after the loop.
                    erreur = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("erreur",
                            "erreur", reader)
                }
                1 -> {
                    intitule = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intitule",
                            "intitule", reader)
                }
                2 -> {
                    agence = listOfJsonAgencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agence",
                            "agence", reader)
                }
                3 -> {
                    banktime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banktime",
                            "banktime", reader)
                }
            }
        }
        reader.endObject()
        // Any key absent from the object raises a missing-property error naming it.
        return JsonAtmSummaryResponse(
                erreur = erreur ?: throw Util.missingProperty("erreur", "erreur", reader),
                intitule = intitule ?: throw Util.missingProperty("intitule", "intitule", reader),
                agence = agence ?: throw Util.missingProperty("agence", "agence", reader),
                banktime = banktime ?: throw Util.missingProperty("banktime", "banktime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonAtmSummaryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("erreur")
        stringAdapter.toJson(writer, value_.erreur)
        writer.name("intitule")
        stringAdapter.toJson(writer, value_.intitule)
        writer.name("agence")
        listOfJsonAgencyAdapter.toJson(writer, value_.agence)
        writer.name("banktime")
        stringAdapter.toJson(writer, value_.banktime)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 44 is the exact result length: 21 characters of prefix, 22 of the type name
        // and 1 closing parenthesis.
        return StringBuilder(44).append("GeneratedJsonAdapter(").append("JsonAtmSummaryResponse")
                .append(')').toString()
    }
}
