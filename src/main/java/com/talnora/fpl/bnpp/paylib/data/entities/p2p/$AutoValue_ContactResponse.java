/*
 * Holds three strings for a contact result, a type id, a value id and a payee status, with
 * equality, hashing and text over all three. The nested Builder collects each string through its
 * own setter and build() hands them to AutoValue_ContactResponse. No step checks for null, so any
 * property may be absent in a built response.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

// Value class of ContactResponse: its properties, equality, hashing and text, and its builder.
abstract class $AutoValue_ContactResponse extends ContactResponse {
  private final String typeId;
  private final String valueId;
  private final String p2pPayeeStatus;

  /**
   * All three arguments may be null.
   */
  $AutoValue_ContactResponse(String typeId, String valueId, String p2pPayeeStatus) {
    this.typeId = typeId;
    this.valueId = valueId;
    this.p2pPayeeStatus = p2pPayeeStatus;
  }

  @Override
  public String typeId() {
    return typeId;
  }

  @Override
  public String valueId() {
    return valueId;
  }

  @Override
  public String p2pPayeeStatus() {
    return p2pPayeeStatus;
  }

  @Override
  public String toString() {
    return "ContactResponse{"
        + "typeId=" + typeId
        + ", valueId=" + valueId
        + ", p2pPayeeStatus=" + p2pPayeeStatus
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ContactResponse)) return false;
    ContactResponse that = (ContactResponse) o;
    // Compares all three fields, with null equal only to null; two responses that differ only in
    // p2pPayeeStatus are unequal.
    return java.util.Objects.equals(typeId, that.typeId())
        && java.util.Objects.equals(valueId, that.valueId())
        && java.util.Objects.equals(p2pPayeeStatus, that.p2pPayeeStatus());
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields, in the same order, that equals compares.
    return java.util.Objects.hash(typeId, valueId, p2pPayeeStatus);
  }

  /**
   * The setters return this so they can be chained in any order before build().
   */
  static final class Builder extends ContactResponse.Builder {
    private String typeId;
    private String valueId;
    private String p2pPayeeStatus;

    Builder() {
    }

    @Override
    public ContactResponse.Builder p2pPayeeStatus(String p2pPayeeStatus) {
      this.p2pPayeeStatus = p2pPayeeStatus;
      return this;
    }

    @Override
    public ContactResponse.Builder typeId(String typeId) {
      this.typeId = typeId;
      return this;
    }

    @Override
    public ContactResponse.Builder valueId(String valueId) {
      this.valueId = valueId;
      return this;
    }

    @Override
    public ContactResponse build() {
      // The constructor takes typeId, valueId, p2pPayeeStatus in that order, which is not the
      // order the setters are declared; swapping two arguments here would compile and silently mix
      // up the values.
      return new AutoValue_ContactResponse(this.typeId, this.valueId, this.p2pPayeeStatus);
    }
  }
}
