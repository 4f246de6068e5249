/*
 * Converts JSON objects to and from JsonAgencyServices using Moshi's streaming JsonReader and
 * JsonWriter. Reading matches each key by its index in a fixed option table and keeps each value
 * in a nullable local. The object is built only after the whole JSON object is consumed, so a null
 * value or a missing key fails with a JsonDataException from Util. Writing always emits all
 * fifteen keys in one fixed order, and every value goes through one shared String adapter.
 */
package fr.lorveto.atmfinder.agency.infrastructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonAgencyServicesJsonAdapter(moshi: Moshi) : JsonAdapter<JsonAgencyServices>() {
    /**
     * selectName returns positions in this list, so position i must match branch i in fromJson.
     * Reordering one without the other would put values into the wrong property. For example,
     * "gab" is at index 9 and is handled by branch 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ouvert_samedi", "gab_vocale", "imprimante_libre_service",
        "handicape", "change", "change_sur_commande", "coffre_fort",
        "zone_express", "depot_permanent", "gab", "espace_libre_service",
        "automate_billet", "automate_cheque", "acces_expertise", "conseil_professionnel"
    )

    /**
     * One String adapter serves every property. The empty set means no qualifier annotations
     * apply, and the name argument is used only in Moshi's messages about this lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "ouvert_samedi")

    /**
     * Reads exactly one JSON object, and the reader is left positioned just after it. Keys may
     * arrive in any order, and keys outside the option table are ignored.
     */
    override fun fromJson(reader: JsonReader): JsonAgencyServices {
        // Every local starts as null, so a null after the loop means the key never appeared. If a
        // key appears twice, the later value overwrites the earlier one.
        var ouvertSamedi: String? = null
        var gabVocale: String? = null
        var imprimanteLibreService: String? = null
        var handicape: String? = null
        var change: String? = null
        var changeSurCommande: String? = null
        var coffreFort: String? = null
        var zoneExpress: String? = null
        var depotPermanent: String? = null
        var gab: String? = null
        var espaceLibreService: String? = null
        var automateBillet: String? = null
        var automateCheque: String? = null
        var accesExpertise: String? = null
        var conseilProfessionnel: String? = null

        // beginObject throws if the next token is not the start of an object, so arrays and bare
        // strings are rejected here.
        reader.beginObject()
        while (reader.hasNext()) {
            // A known key is consumed and its index is returned. An unknown key returns -1 and is
            // left unconsumed.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with the key and reader path. This keeps it
                // separate from an absent key, which is caught only when the object is built.
                0 -> ouvertSamedi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ouvert_samedi", "ouvert_samedi", reader)
                1 -> gabVocale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gab_vocale", "gab_vocale", reader)
                2 -> imprimanteLibreService = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imprimante_libre_service", "imprimante_libre_service", reader)
                3 -> handicape = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("handicape", "handicape", reader)
                4 -> change = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("change", "change", reader)
                5 -> changeSurCommande = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("change_sur_commande", "change_sur_commande", reader)
                6 -> coffreFort = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coffre_fort", "coffre_fort", reader)
                7 -> zoneExpress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zone_express", "zone_express", reader)
                8 -> depotPermanent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("depot_permanent", "depot_permanent", reader)
                9 -> gab = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gab", "gab", reader)
                10 -> espaceLibreService = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("espace_libre_service", "espace_libre_service", reader)
                11 -> automateBillet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("automate_billet", "automate_billet", reader)
                12 -> automateCheque = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("automate_cheque", "automate_cheque", reader)
                13 -> accesExpertise = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acces_expertise", "acces_expertise", reader)
                14 -> conseilProfessionnel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conseil_professionnel", "conseil_professionnel", reader)
                -1 -> {
                    // Both the unconsumed name and its value must be skipped, whatever the value's
                    // shape, so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace. It must run before returning so that a caller
        // reading an enclosing structure continues from the right token.
        reader.endObject()
        // The checks run in argument order, so the first key missing from that order is the one
        // reported. For example, an object with every key except "gab" throws missingProperty for
        // gab.
        return JsonAgencyServices(
            ouvert_samedi = ouvertSamedi ?: throw Util.missingProperty("ouvert_samedi", "ouvert_samedi", reader),
            gab_vocale = gabVocale ?: throw Util.missingProperty("gab_vocale", "gab_vocale", reader),
            imprimante_libre_service = imprimanteLibreService ?: throw Util.missingProperty("imprimante_libre_service", "imprimante_libre_service", reader),
            handicape = handicape ?: throw Util.missingProperty("handicape", "handicape", reader),
            change = change ?: throw Util.missingProperty("change", "change", reader),
            change_sur_commande = changeSurCommande ?: throw Util.missingProperty("change_sur_commande", "change_sur_commande", reader),
            coffre_fort = coffreFort ?: throw Util.missingProperty("coffre_fort", "coffre_fort", reader),
            zone_express = zoneExpress ?: throw Util.missingProperty("zone_express", "zone_express", reader),
            depot_permanent = depotPermanent ?: throw Util.missingProperty("depot_permanent", "depot_permanent", reader),
            gab = gab ?: throw Util.missingProperty("gab", "gab", reader),
            espace_libre_service = espaceLibreService ?: throw Util.missingProperty("espace_libre_service", "espace_libre_service", reader),
            automate_billet = automateBillet ?: throw Util.missingProperty("automate_billet", "automate_billet", reader),
            automate_cheque = automateCheque ?: throw Util.missingProperty("automate_cheque", "automate_cheque", reader),
            acces_expertise = accesExpertise ?: throw Util.missingProperty("acces_expertise", "acces_expertise", reader),
            conseil_professionnel = conseilProfessionnel ?: throw Util.missingProperty("conseil_professionnel", "conseil_professionnel", reader)
        )
    }

    /**
     * Writes the value as one JSON object. The writer must currently accept a value, such as the
     * top level, an array slot or just after a name.
     */
    override fun toJson(writer: JsonWriter, value_: JsonAgencyServices?) {
        // Null is rejected rather than written as JSON null. A caller who needs null support must
        // use the nullSafe() wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the same order as the option table. None is ever omitted,
        // because no property can be null.
        writer.beginObject()
        writer.name("ouvert_samedi")
        stringAdapter.toJson(writer, value_.ouvert_samedi)
        writer.name("gab_vocale")
        stringAdapter.toJson(writer, value_.gab_vocale)
        writer.name("imprimante_libre_service")
        stringAdapter.toJson(writer, value_.imprimante_libre_service)
        writer.name("handicape")
        stringAdapter.toJson(writer, value_.handicape)
        writer.name("change")
        stringAdapter.toJson(writer, value_.change)
        writer.name("change_sur_commande")
        stringAdapter.toJson(writer, value_.change_sur_commande)
        writer.name("coffre_fort")
        stringAdapter.toJson(writer, value_.coffre_fort)
        writer.name("zone_express")
        stringAdapter.toJson(writer, value_.zone_express)
        writer.name("depot_permanent")
        stringAdapter.toJson(writer, value_.depot_permanent)
        writer.name("gab")
        stringAdapter.toJson(writer, value_.gab)
        writer.name("espace_libre_service")
        stringAdapter.toJson(writer, value_.espace_libre_service)
        writer.name("automate_billet")
        stringAdapter.toJson(writer, value_.automate_billet)
        writer.name("automate_cheque")
        stringAdapter.toJson(writer, value_.automate_cheque)
        writer.name("acces_expertise")
        stringAdapter.toJson(writer, value_.acces_expertise)
        writer.name("conseil_professionnel")
        stringAdapter.toJson(writer, value_.conseil_professionnel)
        writer.endObject()
    }

    /**
     * Gives the adapter a fixed, readable label for logs and Moshi error messages. The buffer
     * capacity of 40 is only an initial size.
     */
    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("JsonAgencyServices")
            append(')')
        }
    }
}
