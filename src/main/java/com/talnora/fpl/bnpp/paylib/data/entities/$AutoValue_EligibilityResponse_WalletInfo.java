/*
 * A Gson TypeAdapter for EligibilityResponse.WalletInfo, with five String fields, each under a
 * JSON key named as the field. write copies each field into a JsonObject and writes it; read
 * parses one object and passes the values in constructor order to
 * AutoValue_EligibilityResponse_WalletInfo. Each field is converted through the stored Gson.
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


abstract class $AutoValue_EligibilityResponse_WalletInfo extends $$AutoValue_EligibilityResponse_WalletInfo {

  $AutoValue_EligibilityResponse_WalletInfo(
      String reference,
      String email,
      String status,
      String statusCode,
      String authenticationMode) {
    // The five values are passed on unchanged; their order must match the superclass constructor.
    super(reference, email, status, statusCode, authenticationMode);
  }

  /** Gson adapter of EligibilityResponse.WalletInfo: one JSON key per field, named as the field; absent keys read as null. */
  public static final class WalletInfoTypeAdapter extends TypeAdapter<EligibilityResponse.WalletInfo> {
    public final Gson gson;

    public WalletInfoTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, EligibilityResponse.WalletInfo value) throws IOException {
      // A null WalletInfo is written as a JSON null.
      if (value == null) {
        jsonWriter.nullValue();
        return;
      }
      // Only subclasses of this class can be written; any other WalletInfo throws
      // ClassCastException.
      $AutoValue_EligibilityResponse_WalletInfo object = ($AutoValue_EligibilityResponse_WalletInfo) value;
      JsonObject json = new JsonObject();
      json.add("reference", gson.toJsonTree(object.reference, new TypeToken<String>() {}.getType()));
      json.add("email", gson.toJsonTree(object.email, new TypeToken<String>() {}.getType()));
      json.add("status", gson.toJsonTree(object.status, new TypeToken<String>() {}.getType()));
      // statusCode is handled as a String, so a numeric code is kept as text.
      json.add("statusCode", gson.toJsonTree(object.statusCode, new TypeToken<String>() {}.getType()));
      json.add("authenticationMode", gson.toJsonTree(object.authenticationMode, new TypeToken<String>() {}.getType()));
      gson.toJson(json, jsonWriter);
    }

    @Override
    public EligibilityResponse.WalletInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null gives a null WalletInfo rather than an empty one.
      JsonObject json = gson.fromJson(jsonReader, JsonObject.class);
      if (json == null) {
        return null;
      }
      // For example, {"reference":"r1","status":null} gives reference "r1" and four null fields.
      return new AutoValue_EligibilityResponse_WalletInfo(
          this.<String>field(json, "reference", new TypeToken<String>() {}.getType()),
          this.<String>field(json, "email", new TypeToken<String>() {}.getType()),
          this.<String>field(json, "status", new TypeToken<String>() {}.getType()),
          this.<String>field(json, "statusCode", new TypeToken<String>() {}.getType()),
          this.<String>field(json, "authenticationMode", new TypeToken<String>() {}.getType()));
    }

    /**
     * A missing key or a JSON null gives null; other elements go through Gson.
     */
    private <T> T field(JsonObject json, String key, java.lang.reflect.Type type) {
      JsonElement element = json.get(key);
      return element == null || element.isJsonNull() ? null : gson.<T>fromJson(element, type);
    }
  }
}
