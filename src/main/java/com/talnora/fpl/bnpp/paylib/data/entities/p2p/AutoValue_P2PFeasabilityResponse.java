/*
 * Holds one content string as an immutable value and converts it to and from JSON with Gson.
 * equals accepts any P2PFeasabilityResponse and compares content through its accessor, so it
 * agrees with other instances of the same type, and hashCode hashes that same single field. The
 * nested adapter writes an object with one "content" key and reads that key back. On read it drops
 * null values and unknown keys.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

// Value class of P2PFeasabilityResponse: its properties, equality, hashing and text and its JSON adapter.
final class AutoValue_P2PFeasabilityResponse extends P2PFeasabilityResponse {
  private final String content;

  AutoValue_P2PFeasabilityResponse(String content) {
    this.content = content;
  }

  @Override
  public String content() {
    return content;
  }

  @Override
  public String toString() {
    return "P2PFeasabilityResponse{"
        + "content=" + content
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof P2PFeasabilityResponse)) return false;
    P2PFeasabilityResponse that = (P2PFeasabilityResponse) o;
    // Objects.equals treats two null contents as equal, so two instances both read from an empty
    // JSON object compare equal.
    return java.util.Objects.equals(content, that.content());
  }

  @Override
  public int hashCode() {
    // Objects.hash wraps the field in an array, so a null content hashes to 31 rather than
    // throwing, and equal contents give equal hashes as equals requires.
    return java.util.Objects.hash(content);
  }

  public static final class GsonTypeAdapter extends com.google.gson.TypeAdapter<P2PFeasabilityResponse> {
    private final com.google.gson.Gson gson;

    public GsonTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, P2PFeasabilityResponse value) throws java.io.IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("content");
      // The String adapter is looked up on each write and not cached in a field.
      gson.getAdapter(new com.google.gson.reflect.TypeToken<String>() {}).write(out, value.content());
      out.endObject();
    }

    @Override
    public P2PFeasabilityResponse read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
      // A top-level JSON null becomes a null reference rather than an instance with null content.
      if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      String content = null;
      in.beginObject();
      while (in.hasNext()) {
        String name = in.nextName();
        // A key whose value is null is consumed and ignored, so {"content":null} reads the same as
        // {}.
        if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (name) {
          case "content":
            content = gson.getAdapter(new com.google.gson.reflect.TypeToken<String>() {}).read(in);
            break;
          default:
            // skipValue consumes the whole value of an unknown key, nested objects or arrays
            // included, so the loop resumes at the next name.
            in.skipValue();
        }
      }
      in.endObject();
      // A missing content key still yields an instance, with content left null.
      return new AutoValue_P2PFeasabilityResponse(content);
    }
  }
}
