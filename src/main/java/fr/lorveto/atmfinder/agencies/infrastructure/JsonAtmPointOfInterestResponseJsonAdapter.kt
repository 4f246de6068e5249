/*
 * Reads and writes the search response JSON with Moshi. fromJson walks the object's keys, hands
 * erreur to a String adapter and agence to a List adapter, and skips any other key. toJson writes
 * both fields. Both child adapters are fetched once, when the adapter is built. A field that is
 * absent or explicitly null makes reading throw.
 */
package fr.lorveto.atmfinder.agencies.infrastructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JsonAtmPointOfInterestResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonAtmPointOfInterestResponse>() {
  /**
   * selectName returns the index in this list: 0 for erreur, 1 for agence and -1 for any other
   * key. The when branches depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("erreur", "agence")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "erreur")

  private val listOfJsonPointOfInterestAdapter:
      JsonAdapter<List<JsonPointOfInterest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, JsonPointOfInterest::class.java),
      setOf(), "agence")

  /**
   * The capacity of 52 matches the output exactly: "GeneratedJsonAdapter(" is 21 characters, the
   * type name 30, and ")" 1.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("JsonAtmPointOfInterestResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): JsonAtmPointOfInterestResponse {
    var erreur: String? = null
    var agence: List<JsonPointOfInterest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
              erreur = stringAdapter.fromJson(reader)
              // An explicit JSON null fails at once, naming the key. A key that never appears is
              // caught only after the object ends.
              if (erreur == null) {
                  throw Util.unexpectedNull("erreur", "erreur", reader)
              }
          }
        1 -> {
              agence = listOfJsonPointOfInterestAdapter.fromJson(reader)
              if (agence == null) {
                  throw Util.unexpectedNull("agence", "agence", reader)
              }
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each variable holds the last value read for its key, so a duplicate key overrides the
    // earlier one. Any variable still null here means its key was absent.
    return JsonAtmPointOfInterestResponse(
        erreur = erreur ?: throw Util.missingProperty("erreur", "erreur", reader),
        agence = agence ?: throw Util.missingProperty("agence", "agence", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsonAtmPointOfInterestResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes erreur then agence, the same two keys fromJson expects.
    writer.beginObject()
    writer.name("erreur")
    stringAdapter.toJson(writer, value_.erreur)
    writer.name("agence")
    listOfJsonPointOfInterestAdapter.toJson(writer, value_.agence)
    writer.endObject()
  }
}
