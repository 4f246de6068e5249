/*
 * Immutable value holding an account's reference, type label, IBAN and P2P favourite flag.
 * Equality and hashing use all four values, and Objects.equals lets null strings compare without
 * error.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;



// Value class of AccountP2P: its properties, equality, hashing and text.
abstract class $AutoValue_AccountP2P extends AccountP2P {
  private final String ref;
  private final String typeLabel;
  private final String iban;
  private final boolean p2pFavourite;

  $AutoValue_AccountP2P(String ref, String typeLabel, String iban, boolean p2pFavourite) {
    this.ref = ref;
    this.typeLabel = typeLabel;
    this.iban = iban;
    this.p2pFavourite = p2pFavourite;
  }

  @Override
  public String ref() {
    return ref;
  }

  @Override
  public String typeLabel() {
    return typeLabel;
  }

  @Override
  public String iban() {
    return iban;
  }

  @Override
  public boolean p2pFavourite() {
    return p2pFavourite;
  }

  @Override
  public String toString() {
    return "AccountP2P{"
        + "ref=" + ref
        + ", typeLabel=" + typeLabel
        + ", iban=" + iban
        + ", p2pFavourite=" + p2pFavourite
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Any AccountP2P is accepted and read through its accessors, so another implementation holding
    // the same values compares equal.
    if (!(o instanceof AccountP2P)) return false;
    AccountP2P that = (AccountP2P) o;
    return java.util.Objects.equals(ref, that.ref())
        && java.util.Objects.equals(typeLabel, that.typeLabel())
        && java.util.Objects.equals(iban, that.iban())
        && java.util.Objects.equals(p2pFavourite, that.p2pFavourite());
  }

  @Override
  public int hashCode() {
    // Hashes the same four values that equals compares, so equal accounts always share a hash.
    return java.util.Objects.hash(ref, typeLabel, iban, p2pFavourite);
  }
}
