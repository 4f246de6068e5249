/*
 * A Gson TypeAdapter for EligibilityResponse.Card, nested in the abstract class that sits between
 * $$AutoValue_EligibilityResponse_Card and AutoValue_EligibilityResponse_Card. write builds a
 * JsonObject with one key per field, named as the field, then writes it out. read parses one JSON
 * object and passes the value of each key, in constructor order, to
 * AutoValue_EligibilityResponse_Card. Every field is converted through the Gson instance given to
 * the adapter, so the adapters and settings registered on it apply.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;


abstract class $AutoValue_EligibilityResponse_Card extends $$AutoValue_EligibilityResponse_Card {

  $AutoValue_EligibilityResponse_Card(
      String cardId,
      String personalLabel,
      String cardLabel,
      String genericLabel,
      String cypheredAccountNumber,
      String cardType,
      String debitType,
      String cardVisual,
      String css,
      String expirationDate,
      String supportTypeAccount,
      String supportAccount,
      String cypheredSupportType,
      Boolean selected,
      Boolean preferential,
      String status,
      String hceVisualCode) {
    // All 17 values are passed on unchanged and in the same order, which must match the superclass
    // constructor.
    super(cardId, personalLabel, cardLabel, genericLabel, cypheredAccountNumber, cardType, debitType, cardVisual, css, expirationDate, supportTypeAccount, supportAccount, cypheredSupportType, selected, preferential, status, hceVisualCode);
  }

  /** Gson adapter of EligibilityResponse.Card: one JSON key per field, named as the field; absent keys read as null. */
  public static final class CardTypeAdapter extends TypeAdapter<EligibilityResponse.Card> {
    /**
     * The Gson used to convert each field, both in write and in read.
     */
    public final Gson gson;

    public CardTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, EligibilityResponse.Card value) throws IOException {
      // A null card is written as a JSON null instead of an object.
      if (value == null) {
        jsonWriter.nullValue();
        return;
      }
      // Any Card that does not extend this class fails here with ClassCastException. The fields
      // are read directly instead of through accessors.
      $AutoValue_EligibilityResponse_Card object = ($AutoValue_EligibilityResponse_Card) value;
      JsonObject json = new JsonObject();
      // toJsonTree turns a null field into JsonNull. Whether such members are emitted depends on
      // the serializeNulls setting of this Gson, which toJson applies to the writer.
      json.add("cardId", gson.toJsonTree(object.cardId, new TypeToken<String>() {}.getType()));
      json.add("personalLabel", gson.toJsonTree(object.personalLabel, new TypeToken<String>() {}.getType()));
      json.add("cardLabel", gson.toJsonTree(object.cardLabel, new TypeToken<String>() {}.getType()));
      json.add("genericLabel", gson.toJsonTree(object.genericLabel, new TypeToken<String>() {}.getType()));
      json.add("cypheredAccountNumber", gson.toJsonTree(object.cypheredAccountNumber, new TypeToken<String>() {}.getType()));
      json.add("cardType", gson.toJsonTree(object.cardType, new TypeToken<String>() {}.getType()));
      json.add("debitType", gson.toJsonTree(object.debitType, new TypeToken<String>() {}.getType()));
      json.add("cardVisual", gson.toJsonTree(object.cardVisual, new TypeToken<String>() {}.getType()));
      json.add("css", gson.toJsonTree(object.css, new TypeToken<String>() {}.getType()));
      json.add("expirationDate", gson.toJsonTree(object.expirationDate, new TypeToken<String>() {}.getType()));
      json.add("supportTypeAccount", gson.toJsonTree(object.supportTypeAccount, new TypeToken<String>() {}.getType()));
      json.add("supportAccount", gson.toJsonTree(object.supportAccount, new TypeToken<String>() {}.getType()));
      json.add("cypheredSupportType", gson.toJsonTree(object.cypheredSupportType, new TypeToken<String>() {}.getType()));
      // The Boolean fields are boxed, so a null stays null rather than becoming false.
      json.add("selected", gson.toJsonTree(object.selected, new TypeToken<Boolean>() {}.getType()));
      json.add("preferential", gson.toJsonTree(object.preferential, new TypeToken<Boolean>() {}.getType()));
      json.add("status", gson.toJsonTree(object.status, new TypeToken<String>() {}.getType()));
      json.add("hceVisualCode", gson.toJsonTree(object.hceVisualCode, new TypeToken<String>() {}.getType()));
      gson.toJson(json, jsonWriter);
    }

    @Override
    public EligibilityResponse.Card read(JsonReader jsonReader) throws IOException {
      // The whole value is read as a tree first. A JSON null gives a null card.
      JsonObject json = gson.fromJson(jsonReader, JsonObject.class);
      if (json == null) {
        return null;
      }
      // The arguments follow constructor order, and keys that are not listed are ignored. For
      // example, {"cardId":"c1","selected":true,"x":1} gives a card with cardId "c1", selected
      // TRUE and every other field null.
      return new AutoValue_EligibilityResponse_Card(
          this.<String>field(json, "cardId", new TypeToken<String>() {}.getType()),
          this.<String>field(json, "personalLabel", new TypeToken<String>() {}.getType()),
          this.<String>field(json, "cardLabel", new TypeToken<String>() {}.getType()),
          this.<String>field(json, "genericLabel", new TypeToken<String>() {}.getType()),
          this.<String>field(json, "cypheredAccountNumber", new TypeToken<String>() {}.getType()),
          this.<String>field(json, "cardType", new TypeToken<String>() {}.getType()),
          this.<String>field(json, "debitType", new TypeToken<String>() {}.getType()),
          this.<String>field(json, "cardVisual", new TypeToken<String>() {}.getType()),
          this.<String>field(json, "css", new TypeToken<String>() {}.getType()),
          this.<String>field(json, "expirationDate", new TypeToken<String>() {}.getType()),
          this.<String>field(json, "supportTypeAccount", new TypeToken<String>() {}.getType()),
          this.<String>field(json, "supportAccount", new TypeToken<String>() {}.getType()),
          this.<String>field(json, "cypheredSupportType", new TypeToken<String>() {}.getType()),
          this.<Boolean>field(json, "selected", new TypeToken<Boolean>() {}.getType()),
          this.<Boolean>field(json, "preferential", new TypeToken<Boolean>() {}.getType()),
          this.<String>field(json, "status", new TypeToken<String>() {}.getType()),
          this.<String>field(json, "hceVisualCode", new TypeToken<String>() {}.getType()));
    }

    /**
     * A missing key and a JSON null both give null. Any other element is converted by Gson to the
     * requested type.
     */
    private <T> T field(JsonObject json, String key, java.lang.reflect.Type type) {
      JsonElement element = json.get(key);
      return element == null || element.isJsonNull() ? null : gson.<T>fromJson(element, type);
    }
  }
}
