/*
 * Holds a contact's type id and value id, both required, with equality, hashing and text over the
 * pair. The constructor throws NullPointerException for a null argument. The nested Builder's
 * build() instead checks both values first and throws IllegalStateException naming every missing
 * one, so a caller going through the Builder never reaches the constructor's checks.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;


// Value class of P2PContact: its properties, equality, hashing and text, and its builder.
abstract class $AutoValue_P2PContact extends P2PContact {
  private final String typeId;
  private final String valueId;

  /**
   * typeId is checked before valueId, so when both are null the message names only typeId.
   */
  $AutoValue_P2PContact(String typeId, String valueId) {
    if (typeId == null) {
      throw new NullPointerException("Null typeId");
    }
    this.typeId = typeId;
    if (valueId == null) {
      throw new NullPointerException("Null valueId");
    }
    this.valueId = valueId;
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
  public String toString() {
    return "P2PContact{"
        + "typeId=" + typeId
        + ", valueId=" + valueId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof P2PContact)) return false;
    P2PContact that = (P2PContact) o;
    return java.util.Objects.equals(typeId, that.typeId())
        && java.util.Objects.equals(valueId, that.valueId());
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(typeId, valueId);
  }

  static final class Builder extends P2PContact.Builder {
    private String typeId;
    private String valueId;

    Builder() {
    }

    @Override
    public P2PContact.Builder typeId(String typeId) {
      this.typeId = typeId;
      return this;
    }

    @Override
    public P2PContact.Builder valueId(String valueId) {
      this.valueId = valueId;
      return this;
    }

    @Override
    public P2PContact build() {
      // Gathers every missing name before failing; with neither setter called the message is
      // "Missing required properties: typeId valueId".
      String missing = "";
      if (this.typeId == null) {
        missing += " typeId";
      }
      if (this.valueId == null) {
        missing += " valueId";
      }
      // Both values are known to be non-null past this point, so the constructor's own checks
      // cannot fire.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_P2PContact(this.typeId, this.valueId);
    }
  }
}
