/*
 * Converts one agency JSON object, whose keys are French, to and from JsonAgency, whose properties
 * are English. fromJson matches each key against a fixed option table and hands the value to a
 * delegate adapter taken from the Moshi instance passed to the constructor. It keeps each value in
 * a local and, once the object closes, builds JsonAgency, throwing if any of the sixteen keys was
 * absent or held null. toJson writes every property back under its French key in a fixed order,
 * with nested services and schedules handled by adapters Moshi supplies for those types.
 */
package fr.lorveto.atmfinder.agency.infrastructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonAgencyJsonAdapter(moshi: Moshi) : JsonAdapter<JsonAgency>() {
    /**
     * Position in this table is the index selectName returns, so it must stay aligned with the
     * when branches in fromJson; for example "cp" is entry 5 and lands in branch 5. Inserting a
     * key in the middle would shift every later branch onto the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type_agence", "code", "nom",
            "adresse", "cp", "ville", "telephone", "fax", "services", "ouvert", "latitude", "longitude", "distance",
            "horaire", "horaire_rdv")

    /**
     * One String adapter serves all eleven string keys; the "id" argument only names a field for
     * the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")

    private val jsonAgencyServicesAdapter: JsonAdapter<JsonAgencyServices> = moshi.adapter(JsonAgencyServices::class.java,
            kotlin.collections.emptySet(), "services")

    /**
     * Shared by latitude and longitude.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, kotlin.collections.emptySet(),
            "latitude")

    /**
     * Shared by horaire and horaire_rdv, so both schedules are read and written the same way.
     */
    private val jsonAgencyScheduleAdapter: JsonAdapter<JsonAgencySchedule> = moshi.adapter(JsonAgencySchedule::class.java,
            kotlin.collections.emptySet(), "horaire")

    @Throws(java.io.IOException::class)
    override fun fromJson(reader: JsonReader): JsonAgency {
        reader.beginObject()
        // Each property starts as a nullable local so that, after the loop, a null means the key
        // never appeared.
        var id: String? = null
        var typeAgence: String? = null
        var code: String? = null
        var nom: String? = null
        var adresse: String? = null
        var cp: String? = null
        var ville: String? = null
        var telephone: String? = null
        var fax: String? = null
        var services: JsonAgencyServices? = null
        var ouvert: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var distance: String? = null
        var horaire: JsonAgencySchedule? = null
        var horaireRdv: JsonAgencySchedule? = null
        // Keys may arrive in any order; a repeated key overwrites the earlier value, so the last
        // occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name is skipped
                    // before its value; unknown keys are dropped, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null, as in "id": null, throws here through
                // Util.unexpectedNull, which is a separate error from the absent-key one raised
                // when building the result.
                0 -> id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> typeAgence = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type_agence", "type_agence", reader)
                2 -> code = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("code", "code", reader)
                3 -> nom = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("nom", "nom", reader)
                4 -> adresse = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("adresse", "adresse", reader)
                5 -> cp = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cp", "cp", reader)
                6 -> ville = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("ville", "ville", reader)
                7 -> telephone = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("telephone", "telephone", reader)
                8 -> fax = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("fax", "fax", reader)
                9 -> services = jsonAgencyServicesAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("services", "services", reader)
                10 -> ouvert = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("ouvert", "ouvert", reader)
                11 -> latitude = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("latitude", "latitude", reader)
                12 -> longitude = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("longitude", "longitude", reader)
                13 -> distance = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("distance", "distance", reader)
                14 -> horaire = jsonAgencyScheduleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("horaire", "horaire", reader)
                15 -> horaireRdv = jsonAgencyScheduleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("horaire_rdv", "horaire_rdv", reader)
            }
        }
        // Runs before any missing-key check, so an absent key is reported only after the whole
        // object has been read.
        reader.endObject()

        // Any property still null here was never in the input, and the first one in this argument
        // order makes Util.missingProperty throw. Note that "code" fills agencyId while "id" fills
        // id.
        return JsonAgency(
            id = id ?:
                    throw Util.missingProperty("id", "id", reader),
            agencyType = typeAgence ?:
                    throw Util.missingProperty("type_agence", "type_agence", reader),
            agencyId = code ?:
                    throw Util.missingProperty("code", "code", reader),
            name = nom ?:
                    throw Util.missingProperty("nom", "nom", reader),
            address = adresse ?:
                    throw Util.missingProperty("adresse", "adresse", reader),
            postalCode = cp ?:
                    throw Util.missingProperty("cp", "cp", reader),
            city = ville ?:
                    throw Util.missingProperty("ville", "ville", reader),
            phone = telephone ?:
                    throw Util.missingProperty("telephone", "telephone", reader),
            fax = fax ?:
                    throw Util.missingProperty("fax", "fax", reader),
            services = services ?:
                    throw Util.missingProperty("services", "services", reader),
            openingStatus = ouvert ?:
                    throw Util.missingProperty("ouvert", "ouvert", reader),
            latitude = latitude ?:
                    throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?:
                    throw Util.missingProperty("longitude", "longitude", reader),
            distance = distance ?:
                    throw Util.missingProperty("distance", "distance", reader),
            schedule = horaire ?:
                    throw Util.missingProperty("horaire", "horaire", reader),
            appointmentSchedule = horaireRdv ?:
                    throw Util.missingProperty("horaire_rdv", "horaire_rdv", reader)
        )
    }

    /**
     * Mirrors fromJson: each property goes out under the key fromJson expects, so this output
     * passes fromJson's checks as long as the nested adapters round-trip too.
     */
    override fun toJson(writer: JsonWriter, value_: JsonAgency?) {
        // A null JsonAgency is refused rather than written as JSON null; callers wanting null
        // output must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type_agence")
        stringAdapter.toJson(writer, value_.agencyType)
        writer.name("code")
        stringAdapter.toJson(writer, value_.agencyId)
        writer.name("nom")
        stringAdapter.toJson(writer, value_.name)
        writer.name("adresse")
        stringAdapter.toJson(writer, value_.address)
        writer.name("cp")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.name("ville")
        stringAdapter.toJson(writer, value_.city)
        writer.name("telephone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("fax")
        stringAdapter.toJson(writer, value_.fax)
        writer.name("services")
        jsonAgencyServicesAdapter.toJson(writer, value_.services)
        writer.name("ouvert")
        stringAdapter.toJson(writer, value_.openingStatus)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("distance")
        stringAdapter.toJson(writer, value_.distance)
        writer.name("horaire")
        jsonAgencyScheduleAdapter.toJson(writer, value_.schedule)
        writer.name("horaire_rdv")
        jsonAgencyScheduleAdapter.toJson(writer, value_.appointmentSchedule)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 32 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 10 for
        // "JsonAgency" and 1 for ")".
        val string = StringBuilder(32).append("GeneratedJsonAdapter(").append("JsonAgency").append(')').toString()
        return string
    }
}
