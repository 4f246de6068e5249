/*
 * Converts a schedule JSON object to and from JsonAgencySchedule, reading each of six day keys
 * into a list of strings through one shared list adapter. Unlike the agency adapter, nothing here
 * is mandatory: a day that is absent stays null and no missing-property check runs. An empty
 * object {} therefore yields a schedule with all six days null. toJson writes all six keys in a
 * fixed order, including days whose list is null.
 */
package fr.lorveto.atmfinder.agency.infrastructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class JsonAgencyScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<JsonAgencySchedule>() {
    /**
     * Indexes 0 to 5 must line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Lun.", "Mar.", "Mer.", "Jeu.", "Ven.", "Sam.")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), kotlin.collections.emptySet(), "lun")

    @Throws(java.io.IOException::class)
    override fun fromJson(reader: JsonReader): JsonAgencySchedule {
        reader.beginObject()
        var lun: List<String>? = null
        var mar: List<String>? = null
        var mer: List<String>? = null
        var jeu: List<String>? = null
        var ven: List<String>? = null
        var sam: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so it is skipped before its
                    // value is discarded.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> lun = nullableListOfStringAdapter.fromJson(reader)
                1 -> mar = nullableListOfStringAdapter.fromJson(reader)
                2 -> mer = nullableListOfStringAdapter.fromJson(reader)
                3 -> jeu = nullableListOfStringAdapter.fromJson(reader)
                4 -> ven = nullableListOfStringAdapter.fromJson(reader)
                5 -> sam = nullableListOfStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return JsonAgencySchedule(lun, mar, mer, jeu, ven, sam)
    }

    override fun toJson(writer: JsonWriter, schedule: JsonAgencySchedule?) {
        // A null schedule is refused; callers must wrap this adapter with nullSafe() to write
        // null.
        if (schedule == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Lun.")
        nullableListOfStringAdapter.toJson(writer, schedule.lun)
        writer.name("Mar.")
        nullableListOfStringAdapter.toJson(writer, schedule.mar)
        writer.name("Mer.")
        nullableListOfStringAdapter.toJson(writer, schedule.mer)
        writer.name("Jeu.")
        nullableListOfStringAdapter.toJson(writer, schedule.jeu)
        writer.name("Ven.")
        nullableListOfStringAdapter.toJson(writer, schedule.ven)
        writer.name("Sam.")
        nullableListOfStringAdapter.toJson(writer, schedule.sam)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 is exact: 21 characters for the prefix, 18 for "JsonAgencySchedule" and 1
        // for ")".
        val string = StringBuilder(40).append("GeneratedJsonAdapter(").append("JsonAgencySchedule").append(')').toString()
        return string
    }
}
