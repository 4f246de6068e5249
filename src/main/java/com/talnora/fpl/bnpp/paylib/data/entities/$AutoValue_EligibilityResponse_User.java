/*
 * A Gson TypeAdapter for EligibilityResponse.User, with one JSON key per field, named as the
 * field. Strings are handled as in the card adapter. The two booleans and codeOpNine are
 * primitives: read gives them false or 0 when the key is missing or null, so an absent value
 * cannot be told apart from false or 0. read passes the values in constructor order to
 * AutoValue_EligibilityResponse_User.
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


abstract class $AutoValue_EligibilityResponse_User extends $$AutoValue_EligibilityResponse_User {

  $AutoValue_EligibilityResponse_User(
      boolean strongAuthentication,
      boolean strongAuthenticationEnrolled,
      String userId,
      String familyName,
      String firstName,
      String telephoneNumber,
      int codeOpNine,
      String email,
      String civility,
      String device) {
    // The ten values are passed on unchanged, in the order the superclass constructor declares.
    super(strongAuthentication, strongAuthenticationEnrolled, userId, familyName, firstName, telephoneNumber, codeOpNine, email, civility, device);
  }

  /** Gson adapter of EligibilityResponse.User: one JSON key per field, named as the field; absent keys read as null. */
  public static final class UserTypeAdapter extends TypeAdapter<EligibilityResponse.User> {
    public final Gson gson;

    public UserTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, EligibilityResponse.User value) throws IOException {
      if (value == null) {
        jsonWriter.nullValue();
        return;
      }
      // A User that does not extend this class throws ClassCastException here.
      $AutoValue_EligibilityResponse_User object = ($AutoValue_EligibilityResponse_User) value;
      JsonObject json = new JsonObject();
      // The primitive booleans are boxed, so each is always written as true or false, never as
      // null.
      json.add("strongAuthentication", gson.toJsonTree(object.strongAuthentication, new TypeToken<Boolean>() {}.getType()));
      json.add("strongAuthenticationEnrolled", gson.toJsonTree(object.strongAuthenticationEnrolled, new TypeToken<Boolean>() {}.getType()));
      json.add("userId", gson.toJsonTree(object.userId, new TypeToken<String>() {}.getType()));
      json.add("familyName", gson.toJsonTree(object.familyName, new TypeToken<String>() {}.getType()));
      json.add("firstName", gson.toJsonTree(object.firstName, new TypeToken<String>() {}.getType()));
      json.add("telephoneNumber", gson.toJsonTree(object.telephoneNumber, new TypeToken<String>() {}.getType()));
      // codeOpNine is written as an Integer, so 0 appears as 0 rather than being left out.
      json.add("codeOpNine", gson.toJsonTree(object.codeOpNine, new TypeToken<Integer>() {}.getType()));
      json.add("email", gson.toJsonTree(object.email, new TypeToken<String>() {}.getType()));
      json.add("civility", gson.toJsonTree(object.civility, new TypeToken<String>() {}.getType()));
      json.add("device", gson.toJsonTree(object.device, new TypeToken<String>() {}.getType()));
      gson.toJson(json, jsonWriter);
    }

    @Override
    public EligibilityResponse.User read(JsonReader jsonReader) throws IOException {
      JsonObject json = gson.fromJson(jsonReader, JsonObject.class);
      if (json == null) {
        return null;
      }
      return new AutoValue_EligibilityResponse_User(
          json.has("strongAuthentication") && !json.get("strongAuthentication").isJsonNull() && json.get("strongAuthentication").getAsBoolean(),
          json.has("strongAuthenticationEnrolled") && !json.get("strongAuthenticationEnrolled").isJsonNull() && json.get("strongAuthenticationEnrolled").getAsBoolean(),
          this.<String>field(json, "userId", new TypeToken<String>() {}.getType()),
          this.<String>field(json, "familyName", new TypeToken<String>() {}.getType()),
          this.<String>field(json, "firstName", new TypeToken<String>() {}.getType()),
          this.<String>field(json, "telephoneNumber", new TypeToken<String>() {}.getType()),
          json.has("codeOpNine") && !json.get("codeOpNine").isJsonNull() ? json.get("codeOpNine").getAsInt() : 0,
          this.<String>field(json, "email", new TypeToken<String>() {}.getType()),
          this.<String>field(json, "civility", new TypeToken<String>() {}.getType()),
          this.<String>field(json, "device", new TypeToken<String>() {}.getType()));
    }

    /**
     * Used only for the String fields. A missing key or a JSON null gives null; any other element
     * goes through Gson.
     */
    private <T> T field(JsonObject json, String key, java.lang.reflect.Type type) {
      JsonElement element = json.get(key);
      return element == null || element.isJsonNull() ? null : gson.<T>fromJson(element, type);
    }
  }
}
