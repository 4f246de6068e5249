/*
 * Wraps one required MPaiement and adds a builder for it. Null is rejected in both the constructor
 * and the builder's setter, which lets equals and hashCode use mpaiement without a null check. The
 * getter carries Gson's SerializedName annotation with the JSON name m-paiement.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

abstract class $$AutoValue_MPaiementResponse extends MPaiementResponse {

  public final MPaiement mpaiement;

  public $$AutoValue_MPaiementResponse(
              MPaiement mpaiement) {
    if (mpaiement == null) {
      throw new NullPointerException("Null mpaiement");
    }
    this.mpaiement = mpaiement;
  }

  /**
   * The hyphenated key m-paiement cannot be a Java identifier, so the name is supplied through the
   * annotation.
   */
  @com.google.gson.annotations.SerializedName("m-paiement")
  @Override
  public MPaiement getPaiement() {
    return mpaiement;
  }

  @Override
  public String toString() {
    return "MPaiementResponse{"
         + "mpaiement=" + mpaiement
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MPaiementResponse) {
      MPaiementResponse that = (MPaiementResponse) o;
      return this.mpaiement.equals(that.getPaiement());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= mpaiement.hashCode();
    return h$;
  }

  /**
   * setPaiement throws NullPointerException on null and returns the builder. build throws
   * IllegalStateException naming mpaiement if the setter was never called.
   */
  public static class AutoValue_MPaiementResponse_Builder extends MPaiementResponse.Builder {
    public MPaiement mpaiement;
    @Override
    public MPaiementResponse.Builder setPaiement(MPaiement paiement) {
      if (paiement == null) {
        throw new NullPointerException("Null mpaiement");
      }
      this.mpaiement = paiement;
      return this;
    }

    @Override
    public MPaiementResponse build() {
      if (mpaiement == null) {
        String missing = " mpaiement";
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MPaiementResponse(
          mpaiement);
    }
  }

}
